/*
 * Current and longest streak counts, both defaulting to zero.
 */
package com.solrabex.data

data class StreakResponse(
    val currentStreak: Int = 0,
    val longestStreak: Int = 0
)
