package app.ui

/** A remembered click handler that calls the callback it was built with. */
class ClickForwarder(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}
