/*
 * Wraps the list of daily tasks with a date string that defaults to empty.
 */
package com.solrabex.data

data class DailyTasksResponse(
    val tasks: List<DailyTask>,
    val date: String = ""
)
