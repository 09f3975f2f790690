package app.ui

import com.solrabex.viewmodel.ChatViewModel

/** A wallpaper tile (GradientItemRenderer): sets it as the chat's wallpaper, then closes the picker. */
class WallpaperClickAction(
    val viewModel: ChatViewModel,
    val chatId: String,
    val wallpaper: String,
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.setChatWallpaper(chatId, wallpaper)
        onClick()
    }
}
