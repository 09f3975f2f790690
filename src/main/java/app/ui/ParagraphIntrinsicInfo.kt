/*
 * Pairs a paragraph's ParagraphIntrinsics with its start and end indices.
 */
package app.ui

import androidx.compose.ui.text.ParagraphIntrinsics

data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int,
)
