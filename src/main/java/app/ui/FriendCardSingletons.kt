package app.ui

// The friend card's button labels: "Remove" on a friend's outlined button, "Add" on the others' filled one.
object FriendCardSingletons {
    @JvmField val highlightedContent: Any = ComposeLambdaSwitch(27)
    @JvmField val defaultContent: Any = ComposeLambdaSwitch(28)
}
