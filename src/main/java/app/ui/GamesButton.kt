/*
 * A full-width button labelled Games in bold white; tapping it only calls onClick.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** The home's entry to the games sheet (GamesEntry opens it). */
@Composable
fun GamesButton(onClick: () -> Unit) {
    // The container uses a fixed ARGB colour rather than a theme colour, so it stays the same in
    // both themes.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1A1A2E))) {
        Text("🎮 Games", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
