/*
 * One matching group; memberCount defaults to zero and isMember to false.
 */
package com.solrabex.data

data class GroupSearchResult(
    val _id: String,
    val name: String,
    val description: String = "",
    val pic: String = "",
    val memberCount: Int = 0,
    val isMember: Boolean = false
)
