package com.solrabex.music

/** One song of the search results; rows and the player match songs by videoId. */
data class SongResult(
    val videoId: String,
    val title: String,
    val artist: String,
    val thumbnailUrl: String?,
) {
    fun id(): String = videoId
}
