package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The last item of the boost page: room for the bottom bar.
@Composable
fun ChatFooter() {
    Spacer(Modifier.height(80.dp))
}
