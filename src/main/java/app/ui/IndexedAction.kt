package app.ui

// Kind 2: after leaving a group, runs the screen's previous step (back to the list).
class IndexedAction(val previous: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        previous()
    }
}
