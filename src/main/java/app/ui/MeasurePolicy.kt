/*
 * Makes Compose's MeasurePolicy available under this package's own name.
 */
package app.ui

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
