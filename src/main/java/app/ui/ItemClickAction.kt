package app.ui

// A suggestion row's tap (ListItemContent): hands the row's label to onItemClick.
class ItemClickAction(
    @JvmField val onItemClick: (String) -> Unit,
    @JvmField val labels: List<String>,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        onItemClick(labels[index])
    }
}
