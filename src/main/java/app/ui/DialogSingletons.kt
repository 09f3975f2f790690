package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The update dialog's fixed pieces: the "Later" button's label. */
object DialogSingletons {
    @JvmField
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("Later", color = Color(0xFF9E9E9E), fontSize = 14.sp) }
}
