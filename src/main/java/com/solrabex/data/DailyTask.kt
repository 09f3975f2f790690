/*
 * Describes one daily task plus its progress state; only _id and title have no default.
 */
package com.solrabex.data

data class DailyTask(
    val _id: String,
    val title: String,
    val description: String = "",
    val type: String = "custom",
    val targetCount: Int = 1,
    val coinReward: Int = 5,
    val icon: String = "🎯",
    val isActive: Boolean = true,
    val progress: Int = 0,
    val completed: Boolean = false,
    val claimed: Boolean = false // coins already claimed
)
