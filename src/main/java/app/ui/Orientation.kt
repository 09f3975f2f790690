/*
 * Lets this package name Compose foundation's gesture Orientation without importing it.
 */
package app.ui

typealias Orientation = androidx.compose.foundation.gestures.Orientation
