package app.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The Unit-valued semantics marks that windows set on their content. */
object SemanticsFlags {
    /** The content is a popup. */
    @JvmField val primaryFlag: SemanticsPropertyKey<Unit> = SemanticsProperties.IsPopup

    /** The content is a dialog. */
    @JvmField val secondaryFlag: SemanticsPropertyKey<Unit> = SemanticsProperties.IsDialog
}
