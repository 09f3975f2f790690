/*
 * Same shape as CreateDmResponse: one ChatRoom and nothing else.
 */
package com.solrabex.data

data class CreateGroupResponse(val room: ChatRoom)
