/*
 * Calls owner.searchPlaylists with null and returns its result.
 */
package app.ui

class ResultContinuation(
    val owner: YouTubeRepository,
) {
    suspend fun invokeSuspend(): Any? = owner.searchPlaylists(null)
}
