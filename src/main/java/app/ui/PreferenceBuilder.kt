package app.ui

/** The semantics receiver where the fragments set a key on it. */
typealias PreferenceBuilder = androidx.compose.ui.semantics.SemanticsPropertyReceiver
