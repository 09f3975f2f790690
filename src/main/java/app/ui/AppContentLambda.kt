/*
 * Composes the app's top-level UI when kind is 0; for any other kind it starts the activity's
 * content picker. In kind 0, a token read from the "prefs" shared preferences chooses between
 * SplashContent and the signed-in content. The signed-in content keeps a screen state that starts
 * at EmptyDefault, and every screen, bar and dialog action built here reads or writes that state.
 * Seven full-screen routes draw only their own screen and return early. Otherwise a root box holds
 * the tab content, bottom bar, notification banner, request and invite dialogs, call overlays and
 * update dialog, each drawn only while its flow or local state holds a value. Each remembered
 * callback is created when its slot reads back as the empty marker, and some are also rebuilt when
 * the h, f or d checks on their inputs return true.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.solrabex.MainActivity
import com.solrabex.data.ChatRequest
import com.solrabex.data.GroupInviteNotif
import com.solrabex.data.VersionResponse
import com.solrabex.music.MusicViewModel
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.CallState
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import com.solrabex.viewmodel.MainViewModel
import app.ui.ak0
import app.ui.am3
import app.ui.d50
import app.ui.dw0
import app.ui.go0
import app.ui.im0
import app.ui.jm0
import app.ui.k13
import app.ui.kb1
import app.ui.l13
import app.ui.m71
import app.ui.n73
import app.ui.of3
import app.ui.p43
import app.ui.qy3
import app.ui.rw0
import app.ui.ry3
import app.ui.s30
import app.ui.s93
import app.ui.t33
import app.ui.u92
import app.ui.uj0
import app.ui.wt1
import app.ui.x30
import app.ui.yk
import app.ui.yp3
import app.ui.zl1

/**
 * A two-argument function object whose behaviour depends on kind. With kind 0, p1 is the Composer
 * and p2 an Int, and the whole app content is drawn. Every other kind runs the picker branch,
 * including the 1 and 2 that this class passes to the chat screens. activity supplies the
 * preferences, the view models, the launcher and the callback field that both branches use.
 */
class AppContentLambda(
    val kind: Int,
    val activity: MainActivity
) : Function2<Any?, Any?, Any?> {

    /**
     * Each path returns Unit. If p1 or p2 is not of the type cast for the chosen kind, the cast
     * throws before anything is drawn or launched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val activity = this.activity
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // When the low two bits of changed equal 2 and G() returns true, only Y() runs and
                // nothing else is drawn on this pass. For example, changed = 6 gives 6 and 3 = 2
                // and can skip, while changed = 7 gives 3 and always takes the else path.
                if ((changed and 3) == 2 && (composer as Composer).G()) {
                    composer.Y()
                } else {
                    val n1 = composer as Composer
                    // Mode 0 is Context.MODE_PRIVATE. The same "prefs" file is opened again below
                    // for the referral values, so both reads see one store.
                    val prefs = activity.getSharedPreferences("prefs", 0)
                    n1.d0(1849434622)
                    // The token state is created once. When the slot reads back as the empty
                    // marker x30.a, the stored "token" string (or null when the key is absent) is
                    // wrapped by p43.s and handed to q0. Later passes reuse that same MutableState
                    // instead of reading preferences again.
                    var tokenSlot = n1.I()
                    val empty = x30.a
                    if (tokenSlot === empty) {
                        tokenSlot = p43.s(prefs.getString("token", null))
                        n1.q0(tokenSlot)
                    }
                    val tokenState = tokenSlot as MutableState<Any?>
                    n1.u(false)
                    // The activity keeps a reference to this same MutableState, so a value written
                    // through activity.tokenState is what the null check below reads. Writing null
                    // there turns the whole tree back into SplashContent.
                    activity.tokenState = tokenState
                    n1.d0(1849434622)
                    // The screen state starts as EmptyDefault.INSTANCE, which the content box
                    // draws as HomeScreen. It keeps whatever the screen, bar and banner actions
                    // write into it across passes.
                    var screenSlot = n1.I()
                    if (screenSlot === empty) {
                        screenSlot = p43.s(EmptyDefault.INSTANCE)
                        n1.q0(screenSlot)
                    }
                    val screenState = screenSlot as MutableState<Any?>
                    n1.u(false)

                    // With a null token, none of the signed-in content runs; only the
                    // SplashContent branch at the end is composed.
                    if (tokenState.value != null) {
                        n1.d0(857360156)
                        val token = tokenState.value
                        n1.d0(-1746271574)
                        // TokenEffect captures the activity, the token state and the screen state.
                        // It is built when h(activity) returns true or the slot is still empty.
                        // ak0.d receives the current token value together with that effect object.
                        val activityChanged = n1.h(activity)
                        var tokenEffectSlot = n1.I()
                        if (activityChanged || tokenEffectSlot === empty) {
                            tokenEffectSlot = TokenEffect(activity, tokenState, screenState, null)
                            n1.q0(tokenEffectSlot)
                        }
                        val tokenEffect = tokenEffectSlot as Function2<*, *, *>
                        n1.u(false)
                        ak0.d(token, tokenEffect, n1)

                        // Referral dialog
                        val refPrefs = activity.getSharedPreferences("prefs", 0)
                        // The referral prompt comes before the screen routing, so it is still
                        // composed when one of the full-screen routes below returns early.
                        n1.d0(1849434622)
                        // pending_ref is read from preferences only when the slot is empty. After
                        // that the remembered state decides, and while it holds null no referral
                        // dialog is drawn.
                        var pendingRefSlot = n1.I()
                        if (pendingRefSlot === empty) {
                            pendingRefSlot = p43.s(refPrefs.getString("pending_ref", null))
                            n1.q0(pendingRefSlot)
                        }
                        val pendingRef = pendingRefSlot as MutableState<Any?>
                        n1.u(false)
                        // When the key is missing the default "20" is used, and the elvis gives
                        // "20" again if null comes back, so refCoins is never null. It is passed
                        // on as text and not parsed here.
                        val refCoins = refPrefs.getString("pending_ref_coins", "20") ?: "20"

                        if (pendingRef.value != null) {
                            n1.d0(857938585)
                            val earned = refPrefs.getBoolean("pending_ref_earned", false)
                            // The marker "ASK" becomes an empty code; any other stored value is
                            // passed as the code itself. For example, "ASK" gives "" and "X7"
                            // gives "X7".
                            val code = if (pendingRef.value == "ASK") "" else (pendingRef.value!! as String)
                            val model = activity.mainViewModel
                            n1.d0(-1633490746)
                            val prefsChanged = n1.h(refPrefs)
                            var dismissSlot = n1.I()
                            if (prefsChanged || dismissSlot === empty) {
                                // The dismiss action holds the preferences and the pendingRef
                                // state. It is rebuilt when h(refPrefs) returns true or the slot
                                // is empty, so it always refers to the preferences object read on
                                // this pass.
                                dismissSlot = PairLambda(13, refPrefs, pendingRef)
                                n1.q0(dismissSlot)
                            }
                            val onDismiss = dismissSlot as Function0<*>
                            n1.u(false)
                            // ReferralDialog receives the code, the main view model, the dismiss
                            // action, the earned flag and the coin text. The earned flag is read
                            // fresh from preferences on every pass rather than being remembered.
                            rw0.ReferralDialog(code, model, onDismiss, earned, refCoins, n1, MainViewModel.`$stable` shl 3)
                            n1.u(false)
                        } else {
                            n1.d0(858718917)
                            n1.u(false)
                        }

                        // Screen routing
                        val currentScreen = screenState.value as Screen?
                        if (currentScreen is SettingsScreenState) {
                            // Each of the seven full-screen routes follows the same pattern: a
                            // back action, ry3.E, a close action, the screen itself, then an
                            // immediate return of Unit. While any of these is current, the bar,
                            // banner, request, invite, call and update overlays below are not
                            // composed. Settings uses action indices 7 and 15.
                            var backSlot = zl1.D(n1, 858865578, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 7)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            // Every full-screen route passes false as ry3.E's first argument. The
                            // later call for the tab content instead passes true whenever the
                            // screen is not EmptyDefault.
                            ry3.E(false, onBack, n1, 48, 1)
                            val model = activity.mainViewModel
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = ScreenStateAction(screenState, 15)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            // Settings, Details and Tools receive the main view model. Main, Info,
                            // Help and About receive only their close action.
                            SettingsUi.SettingsScreen(model, onClose, n1, MainViewModel.`$stable` or 0x30)
                            n1.u(false)
                            n1.u(false)
                            // Returning here skips everything below, including the update dialog,
                            // the call overlays and the chat request dialog.
                            return Unit
                        }
                        if (currentScreen is MainScreenState) {
                            // The Main route uses indices 18 and 19 on screenState for its back
                            // and close actions.
                            var backSlot = zl1.D(n1, 859127714, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 18)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            ry3.E(false, onBack, n1, 48, 1)
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = ScreenStateAction(screenState, 19)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            MainUi.MainScreen(onClose, n1, 6)
                            n1.u(false)
                            n1.u(false)
                            return Unit
                        }
                        if (currentScreen is InfoScreenState) {
                            // The Info route uses indices 20 and 21.
                            var backSlot = zl1.D(n1, 859395027, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 20)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            ry3.E(false, onBack, n1, 48, 1)
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = ScreenStateAction(screenState, 21)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            InfoUi.InfoScreen(onClose, n1, 6)
                            n1.u(false)
                            n1.u(false)
                            return Unit
                        }
                        if (currentScreen is DetailsScreenState) {
                            // The Details route uses indices 22 and 23.
                            var backSlot = zl1.D(n1, 859650715, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 22)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            ry3.E(false, onBack, n1, 48, 1)
                            val model = activity.mainViewModel
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = ScreenStateAction(screenState, 23)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            DetailsUi.DetailsScreen(model, onClose, n1, MainViewModel.`$stable` or 0x30)
                            n1.u(false)
                            n1.u(false)
                            return Unit
                        }
                        if (currentScreen is HelpScreenState) {
                            // Help's back action is ScreenStateAction 24, but its close action is
                            // a StateAction with index 29. It is the only route whose close action
                            // is a different class.
                            var backSlot = zl1.D(n1, 859924383, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 24)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            ry3.E(false, onBack, n1, 48, 1)
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = StateAction(screenState, 29)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            PagesUi.HelpScreen(onClose, n1, 6)
                            n1.u(false)
                            n1.u(false)
                            return Unit
                        }
                        if (currentScreen is AboutScreenState) {
                            // The About route uses indices 0 and 1. AboutScreen, like ToolsScreen,
                            // comes from u92.
                            var backSlot = zl1.D(n1, 860199322, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 0)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            ry3.E(false, onBack, n1, 48, 1)
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = ScreenStateAction(screenState, 1)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            u92.AboutScreen(onClose, n1, 6)
                            n1.u(false)
                            n1.u(false)
                            return Unit
                        }
                        if (currentScreen is ToolsScreenState) {
                            // The Tools route uses indices 2 and 3 and, like Settings and Details,
                            // also receives the main view model.
                            var backSlot = zl1.D(n1, 860478384, 5004770)
                            if (backSlot === empty) {
                                backSlot = ScreenStateAction(screenState, 2)
                                n1.q0(backSlot)
                            }
                            val onBack = backSlot as Function0<*>
                            n1.u(false)
                            ry3.E(false, onBack, n1, 48, 1)
                            val model = activity.mainViewModel
                            n1.d0(5004770)
                            var closeSlot = n1.I()
                            if (closeSlot === empty) {
                                closeSlot = ScreenStateAction(screenState, 3)
                                n1.q0(closeSlot)
                            }
                            val onClose = closeSlot as Function0<*>
                            n1.u(false)
                            u92.ToolsScreen(model, onClose, n1, MainViewModel.`$stable` or 0x30)
                            n1.u(false)
                            n1.u(false)
                            return Unit
                        }
                        // This point is reached only when the current screen is none of the seven
                        // route types. That includes the five tab screens, ChatWithCommunityScreen
                        // and a null value.
                        n1.d0(860742659)
                        n1.u(false)
                        val darkTheme = isDarkTheme()
                        // backEnabled is false only on EmptyDefault. For example, on
                        // ChatReplyHolder it is true and ActivityScreenAction(activity,
                        // screenState, 0) goes to ry3.E, while on the home tab ry3.E gets false
                        // with the same action.
                        val backEnabled = screenState.value != EmptyDefault.INSTANCE
                        n1.d0(-1633490746)
                        val activityChanged2 = n1.h(activity)
                        var backSlot = n1.I()
                        if (activityChanged2 || backSlot === empty) {
                            // Unlike the route actions, this back action is rebuilt whenever
                            // h(activity) returns true, because it captures the activity as well
                            // as screenState.
                            backSlot = ActivityScreenAction(activity, screenState, 0)
                            n1.q0(backSlot)
                        }
                        val onBack = backSlot as Function0<*>
                        n1.u(false)
                        ry3.E(backEnabled, onBack, n1, 0, 0)
                        // The root background comes from AppColors.bg for the flag read from
                        // isDarkTheme()'s value, so switching the theme recolours the root on the
                        // next pass.
                        val modifier = p43.y(
                            androidx.compose.foundation.a.b(
                                androidx.compose.foundation.layout.c.c(),
                                AppColors.bg(darkTheme.value as Boolean), u92.h
                            )
                        )
                        // The root box uses alignment uj0.e. The n1.M flag decides whether
                        // n(rootFactory) or s0() is called, and kb1.B runs only when n1.M is set
                        // or the slot read back differs from rootKey.
                        n1.d0(733328855)
                        val contentAlignment = uj0.e
                        val rootPolicy = yk.c(contentAlignment, false, n1)
                        n1.d0(-1323940314)
                        val rootKey = n1.N
                        val rootLocals = n1.o()
                        val rootFactory = s30.b
                        val rootContent = dw0.N(modifier)
                        n1.g0()
                        if (n1.M) {
                            n1.n(rootFactory)
                        } else {
                            n1.s0()
                        }
                        t33.n(rootPolicy, s30.f, n1)
                        t33.n(rootLocals, s30.e, n1)
                        val rootKeySetter = s30.i
                        if (n1.M || n1.I() != Integer.valueOf(rootKey)) {
                            kb1.B(rootKey, n1, rootKey, rootKeySetter)
                        }
                        kb1.A(0, rootContent, kb1.x(n1, "composer", n1), n1, 2058660585)
                        val boxScope = androidx.compose.foundation.layout.b.a
                        // openRoom is read through p43.e from the chat view model. Because of
                        // this, hasOpenRoom follows it on each pass without any extra state here.
                        val openRoom = p43.e(activity.chatViewModel.openRoom, n1)
                        // hasOpenRoom is true only on the two chat screens while a room is open.
                        // It hides the bottom bar, turns off tab swiping and sets the bottom
                        // reserve to 0. For example, EmptyHolder with a room set gives true, but
                        // EmptyDefault with a room set gives false.
                        val hasOpenRoom = (screenState.value is EmptyHolder || screenState.value is ChatWithCommunityScreen) &&
                            openRoom.value != null
                        n1.d0(-1466917860)
                        val insets = of3.c(n1)
                        n1.u(false)
                        // true while the soft keyboard takes space at the bottom
                        val imeVisible = insets.c.c(n1.l(d50.c()) as Density) > 0
                        // These inputs differ from the ones that hide the bar. With the keyboard
                        // up on the home tab, the height becomes 0 but BottomBar is still
                        // composed, because keyboardOverChat counts only the two chat screens.
                        val bottomBarHeight = if (hasOpenRoom || imeVisible) 0f else 68f
                        // The list order is the swipe order. Index 0 is EmptyDefault, drawn as
                        // HomeScreen, and index 4 is ComposerEmpty, drawn as MenuScreen.
                        val bottomBarScreens = listOf<Screen>(EmptyDefault.INSTANCE, EmptyHolder.INSTANCE, ChatSheetContent, ChatReplyHolder, ComposerEmpty)
                        // Screens are matched by runtime class, not by equality, so any instance
                        // of a listed class counts. A current ChatReplyHolder gives 3, while
                        // ChatWithCommunityScreen or any route type gives -1.
                        val screenBarIndex = bottomBarScreens.indexOfFirst {
                            it.javaClass == MainActivity.currentScreen(screenState).javaClass
                        }
                        val modifierCompanion = wt1.b
                        // bottomBarHeight is the fourth float passed to a.o, with 7 as the last
                        // argument. A height of 0f leaves the content the full box height.
                        val contentModifier = p43.o(
                            androidx.compose.foundation.layout.a.o(
                                androidx.compose.foundation.layout.c.c(),
                                0.0f, 0.0f, 0.0f, bottomBarHeight, 7
                            )
                        )
                        val swipeModifier: Modifier
                        // Swiping is attached only when no room is open and the current screen is
                        // one of the five tabs. Otherwise the plain wt1.b is used, which adds
                        // nothing to the chain below.
                        if (!hasOpenRoom && screenBarIndex >= 0) {
                            n1.d0(-223258505)
                            n1.d0(-1746271574)
                            // TabSwipeHandler captures the tab index, the list and screenState. It
                            // is rebuilt when d(screenBarIndex) returns true or the slot is empty,
                            // so a new handler is paired with each new index value.
                            val indexChanged = n1.d(screenBarIndex)
                            var swipeSlot = n1.T()
                            if (indexChanged || swipeSlot === empty) {
                                swipeSlot = TabSwipeHandler(screenBarIndex, bottomBarScreens, screenState, null)
                                n1.p0(swipeSlot)
                            }
                            val swipeHandler = swipeSlot as Function2<*, *, *>
                            n1.x()
                            swipeModifier = s93.a(modifierCompanion, screenBarIndex, swipeHandler)
                            n1.x()
                        } else {
                            n1.d0(-1808281820)
                            n1.x()
                            swipeModifier = modifierCompanion
                        }
                        // Modifier.then appends the swipe modifier after the content modifier, so
                        // the swipe part is always applied on top of the full-size,
                        // bottom-reserved content.
                        val screenModifier = contentModifier.then(swipeModifier)
                        n1.d0(733328855)
                        // The inner box for the tab content uses the same alignment as the root
                        // but is set up through qy3.E, C(), F() and zl1.u instead of the root's
                        // calls.
                        val screenPolicy = yk.c(contentAlignment, false, n1)
                        n1.d0(-1323940314)
                        val screenKey = qy3.E(n1)
                        val screenLocals = n1.C()
                        val screenFactory = s30.a()
                        val screenContent = dw0.N(screenModifier)
                        n1.g0()
                        if (n1.F()) {
                            n1.n(screenFactory)
                        } else {
                            n1.s0()
                        }
                        val screenKeySetter = zl1.u(n1, n1, screenPolicy, n1, screenLocals)
                        if (n1.F() || n1.T() != Integer.valueOf(screenKey)) {
                            zl1.y(screenKey, n1, screenKey, screenKeySetter)
                        }
                        k13.b(n1)
                        kb1.A(0, screenContent, k13.a(n1), n1, 2058660585)
                        // The screen is read again from screenState through
                        // MainActivity.currentScreen instead of reusing currentScreen from above.
                        val screen = MainActivity.currentScreen(screenState)
                        // One branch runs per tab type, plus one for ChatWithCommunityScreen. Any
                        // other value composes nothing inside the box.
                        if (screen is EmptyDefault) {
                            n1.d0(844339393)
                            val model = activity.mainViewModel
                            n1.d0(5004770)
                            var firstSlot = n1.T()
                            if (firstSlot === empty) {
                                // HomeScreen receives two screen actions on screenState, with
                                // indices 4 and 5, each created once.
                                firstSlot = ScreenStateAction(screenState, 4)
                                n1.p0(firstSlot)
                            }
                            val homeAction4 = firstSlot as Function0<*>
                            var secondSlot = zl1.g(n1, 5004770)
                            if (secondSlot === empty) {
                                secondSlot = ScreenStateAction(screenState, 5)
                                n1.p0(secondSlot)
                            }
                            val homeAction5 = secondSlot as Function0<*>
                            n1.x()
                            HomeUi.HomeScreen(model, homeAction4, homeAction5, n1, MainViewModel.`$stable` or 0x1b0)
                            n1.x()
                        } else if (screen is ChatSheetContent) {
                            n1.d0(844352943)
                            // The chat sheet and reply screens receive only the main view model
                            // and no actions from here.
                            ChatSheetUi.ChatSheetScreen(activity.mainViewModel, n1, MainViewModel.`$stable`)
                            n1.x()
                        } else {
                            // The music and group voice models are read through .value only inside
                            // the two chat branches, so other tabs never read them.
                            val isChat = screen is EmptyHolder
                            val musicLazy = activity.musicViewModelLazy
                            val groupVoiceLazy = activity.groupVoiceChatViewModelLazy
                            if (isChat) {
                                n1.d0(844358006)
                                val model = activity.chatViewModel
                                n1.d0(5004770)
                                var closeSlot = n1.T()
                                if (closeSlot === empty) {
                                    closeSlot = ScreenStateAction(screenState, 6)
                                    n1.p0(closeSlot)
                                }
                                val onClose = closeSlot as Function0<*>
                                n1.x()
                                val callModel = activity.callViewModel
                                val groupVoiceModel = groupVoiceLazy.value as GroupVoiceChatViewModel
                                val musicModel = musicLazy.value as MusicViewModel
                                n1.d0(5004770)
                                val activityChanged3 = n1.h(activity)
                                var pickSlot = n1.T()
                                if (activityChanged3 || pickSlot === empty) {
                                    // The picker callback is this same class with kind 1. Calling
                                    // it with a MIME type and a callback runs the else branch of
                                    // invoke. It is rebuilt whenever h(activity) returns true.
                                    pickSlot = AppContentLambda(1, activity)
                                    n1.p0(pickSlot)
                                }
                                val onPickFile = pickSlot as Function2<*, *, *>
                                n1.x()
                                n1.d0(5004770)
                                val activityChanged4 = n1.h(activity)
                                var actionSlot = n1.T()
                                if (activityChanged4 || actionSlot === empty) {
                                    // ActivityAction with index 1 goes to the plain chat; the
                                    // community chat below uses index 2.
                                    actionSlot = ActivityAction(1, activity)
                                    n1.p0(actionSlot)
                                }
                                val onActivityAction = actionSlot as Function0<*>
                                n1.x()
                                // The plain chat passes false as its sixth argument and 32 as its
                                // last. The community chat below passes true and 0, and uses close
                                // action 8 instead of 6.
                                ChatUi.ChatScreen(
                                    model, onClose, callModel, groupVoiceModel, musicModel, false, onPickFile, onActivityAction, n1,
                                    ChatViewModel.`$stable` or 0x30 or (CallViewModel.`$stable` shl 6) or
                                        (GroupVoiceChatViewModel.`$stable` shl 9) or (MusicViewModel.`$stable` shl 12),
                                    32
                                )
                                n1.x()
                            } else if (screen is ChatWithCommunityScreen) {
                                n1.d0(405641953)
                                val model = activity.chatViewModel
                                MainActivity.currentScreen(screenState) as ChatWithCommunityScreen
                                val callModel = activity.callViewModel
                                val groupVoiceModel = groupVoiceLazy.value as GroupVoiceChatViewModel
                                val musicModel = musicLazy.value as MusicViewModel
                                n1.d0(5004770)
                                var closeSlot = n1.T()
                                if (closeSlot === empty) {
                                    closeSlot = ScreenStateAction(screenState, 8)
                                    n1.p0(closeSlot)
                                }
                                val onClose = closeSlot as Function0<*>
                                n1.x()
                                n1.d0(5004770)
                                val activityChanged3 = n1.h(activity)
                                var pickSlot = n1.T()
                                if (activityChanged3 || pickSlot === empty) {
                                    // Kind 2 takes the same else branch of invoke as kind 1,
                                    // because invoke only tests for 0.
                                    pickSlot = AppContentLambda(2, activity)
                                    n1.p0(pickSlot)
                                }
                                val onPickFile = pickSlot as Function2<*, *, *>
                                n1.x()
                                n1.d0(5004770)
                                val activityChanged4 = n1.h(activity)
                                var actionSlot = n1.T()
                                if (activityChanged4 || actionSlot === empty) {
                                    actionSlot = ActivityAction(2, activity)
                                    n1.p0(actionSlot)
                                }
                                val onActivityAction = actionSlot as Function0<*>
                                n1.x()
                                ChatUi.ChatScreen(
                                    model, onClose, callModel, groupVoiceModel, musicModel, true, onPickFile, onActivityAction, n1,
                                    ChatViewModel.`$stable` or 0x30 or (CallViewModel.`$stable` shl 6) or
                                        (GroupVoiceChatViewModel.`$stable` shl 9) or (MusicViewModel.`$stable` shl 12),
                                    0
                                )
                                n1.x()
                            } else if (screen is ChatReplyHolder) {
                                n1.d0(844382127)
                                ChatReplyUi.ChatReplyScreen(activity.mainViewModel, n1, MainViewModel.`$stable`)
                                n1.x()
                            } else if (screen is ComposerEmpty) {
                                n1.d0(844385228)
                                val model = activity.mainViewModel
                                // MenuScreen receives six screen actions, indices 9 to 14, plus
                                // one action on tokenState with index 16. That is the only action
                                // in this class built on the token state rather than the screen
                                // state.
                                n1.d0(5004770)
                                var slot9 = n1.T()
                                if (slot9 === empty) {
                                    slot9 = ScreenStateAction(screenState, 9)
                                    n1.p0(slot9)
                                }
                                val menuAction9 = slot9 as Function0<*>
                                var slot10 = zl1.g(n1, 5004770)
                                if (slot10 === empty) {
                                    slot10 = ScreenStateAction(screenState, 10)
                                    n1.p0(slot10)
                                }
                                val menuAction10 = slot10 as Function0<*>
                                var slot11 = zl1.g(n1, 5004770)
                                if (slot11 === empty) {
                                    slot11 = ScreenStateAction(screenState, 11)
                                    n1.p0(slot11)
                                }
                                val menuAction11 = slot11 as Function0<*>
                                var slot12 = zl1.g(n1, 5004770)
                                if (slot12 === empty) {
                                    slot12 = ScreenStateAction(screenState, 12)
                                    n1.p0(slot12)
                                }
                                val menuAction12 = slot12 as Function0<*>
                                var slot13 = zl1.g(n1, 5004770)
                                if (slot13 === empty) {
                                    slot13 = ScreenStateAction(screenState, 13)
                                    n1.p0(slot13)
                                }
                                val menuAction13 = slot13 as Function0<*>
                                var slot14 = zl1.g(n1, 5004770)
                                if (slot14 === empty) {
                                    slot14 = ScreenStateAction(screenState, 14)
                                    n1.p0(slot14)
                                }
                                val menuAction14 = slot14 as Function0<*>
                                var tokenActionSlot = zl1.g(n1, 5004770)
                                if (tokenActionSlot === empty) {
                                    tokenActionSlot = ScreenStateAction(tokenState, 16)
                                    n1.p0(tokenActionSlot)
                                }
                                val tokenAction = tokenActionSlot as Function0<*>
                                n1.x()
                                rw0.MenuScreen(
                                    model, menuAction9, menuAction10, menuAction11, menuAction12, menuAction13, menuAction14,
                                    tokenAction, null, n1, MainViewModel.`$stable` or 0xdb6db0
                                )
                                n1.x()
                            } else {
                                // A screen of any other class, or null, leaves the content box
                                // empty.
                                n1.d0(406872746)
                                n1.x()
                            }
                        }
                        zl1.E(n1)

                        // Bottom bar
                        val keyboardOverChat = imeVisible &&
                            (MainActivity.currentScreen(screenState) is ChatWithCommunityScreen ||
                                MainActivity.currentScreen(screenState) is EmptyHolder)
                        // The bar is drawn unless a room is open or the keyboard covers a chat
                        // screen. For example, with the keyboard up on EmptyHolder and no room
                        // open it is hidden, but with the keyboard up on EmptyDefault it stays.
                        if (!hasOpenRoom && !keyboardOverChat) {
                            n1.d0(-219424642)
                            val barScreen = MainActivity.currentScreen(screenState)
                            n1.d0(5004770)
                            var selectSlot = n1.T()
                            if (selectSlot === empty) {
                                // The selection callback is StateSetter 23 on screenState, built
                                // once. The bar is aligned with uj0.k inside the root box and
                                // receives the same theme flag as the background.
                                selectSlot = StateSetter(screenState, 23)
                                n1.p0(selectSlot)
                            }
                            val onSelect = selectSlot as Function1<*, *>
                            n1.x()
                            dw0.BottomBar(barScreen, onSelect, darkTheme.value as Boolean, boxScope.align(modifierCompanion, uj0.k), n1, 48)
                            n1.x()
                        } else {
                            n1.d0(-219109434)
                            n1.x()
                        }

                        // In-app notification banner
                        val inAppNotif = p43.e(activity.chatViewModel.inAppNotif, n1)
                        // inApp starts false and dragOffset starts at 0f. Both are kept across
                        // passes and shared by the effect, the offset setter and the banner
                        // content.
                        n1.d0(1849434622)
                        var inAppSlot = n1.T()
                        if (inAppSlot === empty) {
                            inAppSlot = p43.s(false)
                            n1.p0(inAppSlot)
                        }
                        val inApp = inAppSlot as MutableState<Any?>
                        var dragSlot = zl1.g(n1, 1849434622)
                        if (dragSlot === empty) {
                            dragSlot = p43.s(0.0f)
                            n1.p0(dragSlot)
                        }
                        val dragOffset = dragSlot as MutableState<Any?>
                        n1.x()
                        val notif = inAppNotif.value as ChatViewModel.InAppNotif?
                        n1.d0(-1224400529)
                        // InAppNotifEffect captures the activity, the notification flow state and
                        // both local states. It is rebuilt when f(inAppNotif) or h(activity)
                        // returns true, and ak0.d receives the current notification value with it.
                        val notifChanged = n1.f(inAppNotif) or n1.h(activity)
                        var notifEffectSlot = n1.T()
                        if (notifChanged || notifEffectSlot === empty) {
                            notifEffectSlot = InAppNotifEffect(activity, inAppNotif, dragOffset, inApp, null)
                            n1.p0(notifEffectSlot)
                        }
                        val notifEffect = notifEffectSlot as Function2<*, *, *>
                        n1.x()
                        ak0.d(notif, notifEffect, n1)
                        // The banner is visible only while inApp is true and a notification is
                        // present. A notification that arrives while inApp is still false stays
                        // hidden.
                        val notifVisible = (inApp.value as Boolean) && inAppNotif.value != null
                        n1.d0(1849434622)
                        var enterOffsetSlot = n1.T()
                        if (enterOffsetSlot === empty) {
                            // The enter offset function (index 23) and the exit offset function
                            // (index 24) are each created once.
                            enterOffsetSlot = OffsetFunction(23)
                            n1.p0(enterOffsetSlot)
                        }
                        val enterOffset = enterOffsetSlot as Function1<*, *>
                        n1.x()
                        val enter = jm0.a(enterOffset)
                        n1.d0(1849434622)
                        var exitOffsetSlot = n1.T()
                        if (exitOffsetSlot === empty) {
                            exitOffsetSlot = OffsetFunction(24)
                            n1.p0(exitOffsetSlot)
                        }
                        val exitOffset = exitOffsetSlot as Function1<*, *>
                        n1.x()
                        // The exit spec, slide and transition are not remembered, so they are
                        // built again on every pass.
                        val threshold = rw0.b(1, 1)
                        val exitSpec = n73.F(0.0f, 400.0f, m71(threshold), 1)
                        val exitSlide = im0(1, exitOffset)
                        val exit = go0(am3(null, l13(exitSlide, exitSpec), null, 13))
                        // The banner is aligned with uj0.f inside the root box and given 12f and
                        // 8f through a.l.
                        val bannerModifier = androidx.compose.foundation.layout.a.l(boxScope.align(modifierCompanion, uj0.f), 12f, 8f)
                        n1.d0(5004770)
                        var offsetSlot = n1.T()
                        if (offsetSlot === empty) {
                            // StateSetter 24 holds dragOffset and is handed to a.g with the banner
                            // modifier, so the banner's offset is driven by the same state the
                            // content and effect receive.
                            offsetSlot = StateSetter(dragOffset, 24)
                            n1.p0(offsetSlot)
                        }
                        val bannerOffset = offsetSlot as Function1<*, *>
                        n1.x()
                        // InAppNotifContent also receives screenState besides the drag and
                        // visibility states. The banner content therefore has access to the same
                        // screen state the tab bar and content actions change.
                        u92.b(
                            notifVisible, androidx.compose.foundation.layout.a.g(bannerModifier, bannerOffset), enter, exit, null,
                            yp3.m(n1, -1831537756, InAppNotifContent(inAppNotif, activity, dragOffset, inApp, screenState)), n1, 200064
                        )

                        // Incoming chat request
                        val req = (p43.e(activity.chatViewModel.pendingRequests, n1).value as List<*>).firstOrNull() as ChatRequest?
                        n1.d0(1849434622)
                        // Only the head of pendingRequests is considered, so an empty list gives
                        // null and no dialog. reqKey starts null and is kept across passes.
                        var reqKeySlot = n1.T()
                        if (reqKeySlot === empty) {
                            reqKeySlot = p43.s(null)
                            n1.p0(reqKeySlot)
                        }
                        val reqKey = reqKeySlot as MutableState<Any?>
                        n1.x()
                        // requestId is null when there is no request, and that null is what ak0.d
                        // receives.
                        val requestId = req?.requestId
                        n1.d0(-1633490746)
                        val reqChanged = n1.f(req)
                        var reqEffectSlot = n1.T()
                        // ChatRequestEffect captures the request and reqKey, and is rebuilt when
                        // f(req) returns true or the slot is empty.
                        if (reqChanged || reqEffectSlot === empty) {
                            reqEffectSlot = ChatRequestEffect(req, reqKey, null)
                            n1.p0(reqEffectSlot)
                        }
                        val reqEffect = reqEffectSlot as Function2<*, *, *>
                        n1.x()
                        ak0.d(requestId, reqEffect, n1)
                        // The dialog needs reqKey to hold the same id as the head request. Only
                        // the effect, accept, decline and dismiss objects built here hold reqKey.
                        // For example, head id "r1" with reqKey still null shows nothing.
                        if (req != null && req.requestId == reqKey.value as String?) {
                            n1.d0(-213232268)
                            n1.d0(-1224400529)
                            // Both accept and decline are rebuilt when h(activity) or f(req)
                            // returns true. Accept also captures screenState, but decline does
                            // not.
                            val acceptChanged = n1.h(activity) or n1.f(req)
                            var acceptSlot = n1.T()
                            if (acceptChanged || acceptSlot === empty) {
                                acceptSlot = QuadLambda(12, activity, req, reqKey, screenState)
                                n1.p0(acceptSlot)
                            }
                            val onAccept = acceptSlot as Function0<*>
                            n1.x()
                            n1.d0(-1746271574)
                            val declineChanged = n1.h(activity) or n1.f(req)
                            var declineSlot = n1.T()
                            if (declineChanged || declineSlot === empty) {
                                declineSlot = TripleLambda(activity, req, reqKey, 12)
                                n1.p0(declineSlot)
                            }
                            val onDecline = declineSlot as Function0<*>
                            var dismissReqSlot = zl1.g(n1, 5004770)
                            if (dismissReqSlot === empty) {
                                // Dismiss is ScreenStateAction 17 on reqKey rather than on
                                // screenState, created once.
                                dismissReqSlot = ScreenStateAction(reqKey, 17)
                                n1.p0(dismissReqSlot)
                            }
                            val onDismissRequest = dismissReqSlot as Function0<*>
                            n1.x()
                            yp3.ChatRequestDialog(req, onAccept, onDecline, onDismissRequest, n1, 3072)
                            n1.x()
                        } else {
                            n1.d0(-212538426)
                            n1.x()
                        }

                        // Group invite
                        val groupInvite = p43.e(activity.chatViewModel.groupInvite, n1).value as GroupInviteNotif?
                        if (groupInvite == null) {
                            n1.d0(-212277934)
                            n1.x()
                        } else {
                            n1.d0(-212277933)
                            n1.d0(-1633490746)
                            val inviteChanged = n1.h(activity) or n1.f(groupInvite)
                            var inviteSlot = n1.T()
                            if (inviteChanged || inviteSlot === empty) {
                                // GroupInviteAction with index 0 is the dismiss callback, rebuilt
                                // when h(activity) or f(groupInvite) returns true. TripleContent
                                // also receives screenState.
                                inviteSlot = GroupInviteAction(activity, groupInvite, 0)
                                n1.p0(inviteSlot)
                            }
                            val onInviteDismiss = inviteSlot as Function0<*>
                            n1.x()
                            yp3.d(onInviteDismiss, null, yp3.m(n1, -609868582, TripleContent(groupInvite, activity, screenState, 2)), n1, 384, 2)
                            n1.x()
                        }

                        // Call overlays
                        val callState = p43.e(activity.callViewModel.callState, n1)
                        // INCOMING draws IncomingCallScreen. CALLING and IN_CALL draw
                        // ActiveCallScreen in its own box. Any other state, including null, draws
                        // neither. A single state value can satisfy only one of the two checks.
                        if (callState.value as CallState? == CallState.INCOMING) {
                            n1.d0(-208868584)
                            val model = activity.callViewModel
                            n1.d0(1849434622)
                            var incomingSlot = n1.T()
                            if (incomingSlot === empty) {
                                // IndexedAction 24 captures nothing and is created once.
                                // ActivityCallback 1 is rebuilt when h(activity) returns true.
                                incomingSlot = IndexedAction(24)
                                n1.p0(incomingSlot)
                            }
                            val incomingAction = incomingSlot as Function0<*>
                            n1.x()
                            n1.d0(5004770)
                            val activityChanged5 = n1.h(activity)
                            var incomingCallbackSlot = n1.T()
                            if (activityChanged5 || incomingCallbackSlot === empty) {
                                incomingCallbackSlot = ActivityCallback(1, activity)
                                n1.p0(incomingCallbackSlot)
                            }
                            val incomingCallback = incomingCallbackSlot as Function1<*, *>
                            n1.x()
                            CallUi.IncomingCallScreen(model, incomingAction, incomingCallback, n1, CallViewModel.`$stable` or 0x30)
                            n1.x()
                        } else {
                            n1.d0(-207409786)
                            n1.x()
                        }
                        if (callState.value as CallState? != CallState.CALLING &&
                            callState.value as CallState? != CallState.IN_CALL
                        ) {
                            n1.d0(-206812602)
                            n1.x()
                        } else {
                            n1.d0(-207164328)
                            // The active call screen sits in its own box with the same alignment
                            // uj0.e, set up the same way as the tab content box.
                            val callModifier = androidx.compose.foundation.layout.c.c()
                            n1.d0(733328855)
                            val callPolicy = yk.c(contentAlignment, false, n1)
                            n1.d0(-1323940314)
                            val callKey = qy3.E(n1)
                            val callLocals = n1.C()
                            val callFactory = s30.a()
                            val callContent = dw0.N(callModifier)
                            n1.g0()
                            if (n1.F()) {
                                n1.n(callFactory)
                            } else {
                                n1.s0()
                            }
                            val callKeySetter = zl1.u(n1, n1, callPolicy, n1, callLocals)
                            if (n1.F() || n1.T() != Integer.valueOf(callKey)) {
                                zl1.y(callKey, n1, callKey, callKeySetter)
                            }
                            k13.b(n1)
                            kb1.A(0, callContent, k13.a(n1), n1, 2058660585)
                            val model = activity.callViewModel
                            n1.d0(1849434622)
                            var activeSlot = n1.T()
                            if (activeSlot === empty) {
                                // IndexedAction 25 is created once. ActivityAction 3 is rebuilt
                                // when h(activity) returns true.
                                activeSlot = IndexedAction(25)
                                n1.p0(activeSlot)
                            }
                            val activeAction = activeSlot as Function0<*>
                            n1.x()
                            n1.d0(5004770)
                            val activityChanged5 = n1.h(activity)
                            var activeActivitySlot = n1.T()
                            if (activityChanged5 || activeActivitySlot === empty) {
                                activeActivitySlot = ActivityAction(3, activity)
                                n1.p0(activeActivitySlot)
                            }
                            val activeActivityAction = activeActivitySlot as Function0<*>
                            n1.x()
                            CallUi.ActiveCallScreen(model, activeAction, activeActivityAction, n1, CallViewModel.`$stable` or 0x30)
                            n1.x()
                            n1.w()
                            n1.x()
                            n1.x()
                            n1.x()
                        }
                        // FloatingOverlay and GlobalDialogs are composed on every signed-in pass
                        // that reaches this point, whatever the call state.
                        dw0.FloatingOverlay(n1, 0)
                        dw0.GlobalDialogs(n1, 0)

                        // Update dialog
                        val updateInfo = p43.e(activity.mainViewModel.updateInfo, n1).value as VersionResponse?
                        if (updateInfo == null) {
                            n1.d0(-206233120)
                            n1.x()
                        } else {
                            n1.d0(-206233119)
                            n1.d0(-1633490746)
                            // UpdateAction with index 0 is the dismiss callback, rebuilt when
                            // f(updateInfo) or h(activity) returns true. PairContent 4 receives
                            // the same update info and activity.
                            val updateChanged = n1.f(updateInfo) or n1.h(activity)
                            var updateSlot = n1.T()
                            if (updateChanged || updateSlot === empty) {
                                updateSlot = UpdateAction(updateInfo, activity, 0)
                                n1.p0(updateSlot)
                            }
                            val onUpdateDismiss = updateSlot as Function0<*>
                            n1.x()
                            yp3.d(onUpdateDismiss, null, yp3.m(n1, -84946854, PairContent(4, updateInfo, activity)), n1, 384, 2)
                            n1.x()
                        }
                        zl1.B(n1)
                    } else {
                        n1.d0(886898072)
                        // This is the only content drawn while the token state holds null.
                        PagesUi.SplashContent(n1, 0)
                        n1.x()
                    }
                }

                // Unit is returned whether the pass drew the content or only called Y().
                return Unit
            }
            else -> {
                // stores the callback and launches the picker for the given MIME type
                val mime = p1 as String
                // The callback is written to the activity before launch. A later call overwrites
                // the field, so only the most recent callback is kept.
                val cb = p2 as Function3<*, *, *, *>
                activity.callback = cb
                // mime is passed to launch unchanged; this branch does no composition and does not
                // touch any state.
                activity.launcher.launch(mime)
                return Unit
            }
        }
    }
}
