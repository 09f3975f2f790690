/*
 * Converts an Int to a TextAlign by handing it to fc3.
 */
package app.ui

import androidx.compose.ui.text.style.TextAlign

fun ComposeFunction(value: Int): TextAlign = fc3(value)
