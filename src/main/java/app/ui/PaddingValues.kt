/*
 * Builds foundation PaddingValues from four plain floats, each read as dp.
 */
package app.ui

import androidx.compose.ui.unit.dp

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
