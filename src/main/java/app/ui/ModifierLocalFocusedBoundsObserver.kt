package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.modifierLocalOf

/** The modifier local through which a node hands its focused bounds on to the observer above it. */
@JvmField
val ModifierLocalFocusedBoundsObserver = modifierLocalOf<((LayoutCoordinates?) -> Unit)?> { null }
