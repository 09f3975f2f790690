/*
 * Compose content lambda that draws one fixed icon or text item, chosen by kind and tinted with
 * the stored color.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer

class ScreenContentLambda(
    val color: Long,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two change bits equal 2 and the composer allows skipping, the group is
        // skipped and nothing is drawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trailing arguments are the composer, its change flags and the default-argument mask.
        when (kind) {
            // Kinds 0 and 1 draw the back icon with no content description. Kinds 2, 7 and any
            // unlisted kind draw it labelled Back.
            0, 1 -> IconRenderer.render(AppIcons.back(), null, null, color, composer, 48, 4)
            2 -> IconRenderer.render(AppIcons.back(), "Back", null, color, composer, 48, 4)
            3 -> TextRenderer.render(
                "Search users...", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131066,
            )
            4 -> {
                // Kind 4 draws the Material filled search icon with no content description.
                val icon = Icons.Filled.Search
                IconRenderer.render(icon, null, null, color, composer, 48, 4)
            }
            5 -> {
                // Kinds 5 and 8 pass a 13 sp font size, with change flags and a default mask that
                // differ from kinds 3 and 6, which leave the font size at 0L.
                val fontSize = PackedValues.sp(13)
                TextRenderer.render(
                    "Coins kharidne ke liye Telegram pe contact karo:", null, color, fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                )
            }
            6 -> TextRenderer.render(
                "🚀 Get Subscribers", null, color, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 131066,
            )
            7 -> IconRenderer.render(AppIcons.back(), "Back", null, color, composer, 48, 4)
            8 -> {
                val fontSize = PackedValues.sp(13)
                TextRenderer.render(
                    "Koi problem hai? Kya naya chahte ho? (optional)", null, color, fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                )
            }
            else -> IconRenderer.render(AppIcons.back(), "Back", null, color, composer, 48, 4)
        }
    }
}
