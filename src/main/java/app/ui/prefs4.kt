package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.stateDescription
import kotlin.reflect.KProperty

/** The semantics receiver's delegated properties, in the order the semantics properties declare them. */
val prefs4: Array<KProperty<*>> = arrayOf(
    SemanticsPropertyReceiver::stateDescription,
    SemanticsPropertyReceiver::progressBarRangeInfo,
    SemanticsPropertyReceiver::paneTitle,
    SemanticsPropertyReceiver::liveRegion,
    SemanticsPropertyReceiver::focused,
)
