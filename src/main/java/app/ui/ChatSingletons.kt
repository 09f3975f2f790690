package app.ui

// Fixed list items of the chat screens.
object ChatSingletons {
    // The group search asks for two characters first.
    @JvmField val shortQueryContent = ComposeLambdaSwitch(16)
}
