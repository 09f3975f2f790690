/*
 * A titled event whose end time is kept as text.
 */
package com.solrabex.data

data class LiveEvent(
    val title: String,
    val endsAt: String
)
