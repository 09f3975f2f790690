package app.ui

/** The app's screens: the five bottom tabs, the community chat and the pages that the menu opens. */
typealias Screen = BaseObject

// The tabs, in the bottom bar's order: home and chat (EmptyDefault and EmptyHolder), earn, promote, menu.
object ChatSheetContent : Screen()
object ChatReplyHolder : Screen()
object ComposerEmpty : Screen()

/** The community chat, opened from home. */
object ChatWithCommunityScreen : Screen()

// The pages drawn over the tabs.
object SettingsScreenState : Screen()
object MainScreenState : Screen()
object InfoScreenState : Screen()
object DetailsScreenState : Screen()
object HelpScreenState : Screen()
object AboutScreenState : Screen()
object ToolsScreenState : Screen()

/** Where Help's close goes (StateResetAction kinds 29 and up): the start screen. */
object StateDefaults {
    val initial: Screen get() = EmptyDefault.INSTANCE
}

typealias StateAction = StateResetAction

typealias ActivityScreenAction = RoomCloseAction
