/*
 * Makes Compose's ToggleableState available in this package under the same name.
 */
package app.ui

typealias ToggleableState = androidx.compose.ui.state.ToggleableState
