/*
 * Draws a full-width row holding a wallpaper icon and the label "Wallpaper". Tapping anywhere on
 * the row sets the shared flag to true, which any observer of that state then sees.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.ui.theme.AppColors

/** Group info's item for a member who is no admin (kind 2): the Wallpaper row, which raises its flag. */
class StateItemContent(private val flag: MutableState<Any?>, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        // clickable comes before padding, so the 16dp padding lies inside the touch area and the
        // whole padded row reacts to taps.
        Row(Modifier.fillMaxWidth().clickable { flag.value = true }.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is 22dp and tinted with a fixed colour; its null description marks it as
            // decorative for accessibility.
            Icon(WallpaperIcons.wallpaper(), null, Modifier.size(22.dp), tint = Color(4288423856L))
            Text("Wallpaper", color = AppColors.text(), fontSize = 15.sp)
        }
    }
}
