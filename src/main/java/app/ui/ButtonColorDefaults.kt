/*
 * Returns material3 filled-button colours with only the container colour replaced; the other
 * colours keep ButtonDefaults' values.
 */
package app.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonColorDefaults {
    @Composable
    fun colors(container: Color): ButtonColors = ButtonDefaults.buttonColors(containerColor = container)
}
