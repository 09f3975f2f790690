package app.ui

// Fixed items of the chat list.
object ChatComposables {
    // The chat list's only item when there are no chats: "Koi chat nahi".
    @JvmField val emptyState = ComposeLambdaSwitch(18)
}
