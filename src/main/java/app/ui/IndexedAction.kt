package app.ui

// Kind 2: after leaving a group, runs the screen's previous step (back to the list).
// Kinds 24 and 25 (after a call is declined or ended) have nothing further to run.
class IndexedAction(val previous: () -> Any?, val kind: Int) : () -> Unit {
    constructor(kind: Int) : this({ Unit }, kind)

    override fun invoke() {
        previous()
    }
}
