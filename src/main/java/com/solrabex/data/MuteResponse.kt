/*
 * Holds two required flags, success and muted, with no defaults.
 */
package com.solrabex.data

data class MuteResponse(
    val success: Boolean,
    val muted: Boolean
)
