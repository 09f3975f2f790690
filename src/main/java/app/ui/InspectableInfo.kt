package app.ui

/** What a modifier shows to the inspector: its name and properties. */
typealias InspectableInfo = androidx.compose.ui.platform.InspectorInfo
