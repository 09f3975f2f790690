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

typealias StateSetter = StateSetterLambda

/** The tab that the bottom bar hands to StateSetterLambda kind 23. */
typealias SelectedEntry = Screen


/** The request dialog's decline (kind 12). */
typealias TripleLambda = ActionLambda

/** The banner's drag end (kind 14: far enough up hides it, else it snaps back). */
typealias ActivityStateCallback = ActionLambda
