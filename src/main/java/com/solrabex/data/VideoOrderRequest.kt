/*
 * Request body pairing a video URL with a cost and a label.
 */
package com.solrabex.data

data class VideoOrderRequest(
    val youtubeUrl: String,
    val cost: Int,
    val label: String
)
