package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector
import com.solrabex.music.SongResult

object MusicUiUtils {
    @JvmStatic fun getSendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send

    /**
     * A song of a result row: its video id (the row's item data, else the title's or the play
     * button's watch endpoint), the title column's text, the first run of the second column (the
     * artist) and the thumbnail. Null for a row with no video (an artist, album or playlist).
     */
    @JvmStatic fun parseMusicRenderer(renderer: MusicResponsiveListItemRenderer?): SongResult? {
        renderer ?: return null
        val columns = renderer.flexColumns.map { it.musicResponsiveListItemFlexColumnRenderer.text?.runs.orEmpty() }
        val titleRuns = columns.getOrNull(0).orEmpty()
        val videoId = renderer.playlistItemData?.videoId
            ?: titleRuns.firstNotNullOfOrNull { it.navigationEndpoint?.watchEndpoint?.videoId }
            ?: renderer.overlay?.musicItemThumbnailOverlayRenderer?.content?.musicPlayButtonRenderer
                ?.playNavigationEndpoint?.watchEndpoint?.videoId
            ?: return null
        return SongResult(
            videoId = videoId,
            title = titleRuns.joinToString("") { it.text },
            artist = columns.getOrNull(1)?.firstOrNull()?.text.orEmpty(),
            thumbnailUrl = renderer.thumbnail?.musicThumbnailRenderer?.thumbnailUrl,
        )
    }
}
