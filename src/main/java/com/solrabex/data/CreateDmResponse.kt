/*
 * Wraps exactly one ChatRoom as the whole payload of a DM creation reply.
 */
package com.solrabex.data

data class CreateDmResponse(val room: ChatRoom)
