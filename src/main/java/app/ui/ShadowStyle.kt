package app.ui

/** A text's shadow. */
typealias ShadowStyle = androidx.compose.ui.graphics.Shadow
