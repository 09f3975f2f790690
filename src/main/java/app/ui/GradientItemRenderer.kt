/*
 * Produces lazy grid item content from a list of id, colors and label triples. The item's index
 * picks a triple, the colors fill a 60dp rounded gradient tile, and the label is split between the
 * tile and a one-line caption beneath it.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.viewmodel.ChatViewModel

// Lazy grid item: a gradient tile showing the label's first word, with the remaining words underneath.
fun GradientItemRenderer(
    items: List<Triple<String, List<Color>, String>>,
    viewModel: ChatViewModel,
    sourceId: String,
    onClick: () -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { idx ->
    val (btnId, colors, label) = items[idx]
    // A gradient needs at least two colors, so a single color is repeated.
    val brush = if (colors.size == 1) {
        // With a single color the tile is therefore a flat fill.
        Brush.linearGradient(listOf(colors[0], colors[0]))
    } else {
        Brush.linearGradient(colors)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(brush)
                .clickable(
                    onClick = remember(viewModel, sourceId, btnId, onClick) {
                        // The handler is remembered with all four inputs as keys, so it is
                        // recreated only when the view model, source id, item id or callback
                        // changes.
                        WallpaperClickAction(viewModel, sourceId, btnId, onClick)
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Example: the label "Sunset Beach Wave" shows "Sunset" in the tile and "Beach Wave"
            // below, while a one-word label leaves the caption empty.
            Text(text = label.split(" ")[0], fontSize = 22.sp)
        }
        Text(
            text = label.split(" ").drop(1).joinToString(" "),
            color = AppColors.subtleText,
            fontSize = 9.sp,
            maxLines = 1,
        )
    }
}
