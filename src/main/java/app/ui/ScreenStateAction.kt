package app.ui

/**
 * Writes one screen into [state] (the screen state, or for 16 the token, for 17 the shown request id):
 * the pages' back and close return to the menu, the menu opens the pages, home opens the community chat
 * and the "Main" page, the chat screens close to home, logout clears the token.
 */
class ScreenStateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            0, 1, 2, 3, 7, 15, 18, 19, 20, 21, 22, 23, 24 -> ComposerEmpty
            4 -> ChatWithCommunityScreen
            5 -> MainScreenState
            9 -> SettingsScreenState
            10 -> InfoScreenState
            11 -> DetailsScreenState
            12 -> HelpScreenState
            13 -> AboutScreenState
            14 -> ToolsScreenState
            16, 17 -> null
            else -> EmptyDefault.INSTANCE
        }
    }
}
