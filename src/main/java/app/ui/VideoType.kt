/*
 * Plain data holder pairing a label and emoji with four integer settings.
 */
package app.ui

data class VideoType(
    val label: String,
    val emoji: String,
    val maxSeconds: Int,
    val coinsPerWatch: Int,
    val watcherCount: Int,
    val submitCost: Int
)
