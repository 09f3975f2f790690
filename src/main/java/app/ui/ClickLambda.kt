package app.ui

/** The accessibility actions of a [ClickableChipNode]: kind 0 clicks, kind 1 long-clicks; both report handled. */
class ClickLambda(val node: ClickableChipNode, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        if (kind == 0) node.onClick() else node.onLongClick?.invoke()
        return true
    }
}
