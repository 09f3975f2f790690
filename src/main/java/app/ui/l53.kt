/*
 * Makes a SolidColor brush from a Color's packed bits held in a Long.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias l53 = SolidColor

fun l53(packed: Long): SolidColor = SolidColor(Color(packed.toULong()))
