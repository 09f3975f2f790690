/*
 * Group creation request with a room name and the member identifiers.
 */
package com.solrabex.data

data class CreateGroupRequest(val name: String, val memberIds: List<String>)
