/*
 * Aliases Compose's Color and builds one from an ARGB Long or Int.
 */
@file:JvmName("ColorFunctions")

package app.ui

typealias Color = androidx.compose.ui.graphics.Color

fun Color(argb: Long): Color = androidx.compose.ui.graphics.Color(argb)

fun Color(argb: Int): Color = androidx.compose.ui.graphics.Color(argb)
