package com.solrabex.data

/**
 * A chat room: a direct chat (otherUserId set) or a group. lastTime is an ISO-8601 UTC text of
 * fixed width, so rooms sort by it as text. disappearing is the chosen option (0 = off).
 */
data class ChatRoom(
    val _id: String,
    val name: String,
    val isGroup: Boolean = false,
    val pic: String = "",
    val description: String = "",
    val lastMessage: String = "",
    val lastTime: String? = null,
    val otherUserId: String? = null,
    val ownerId: String = "",
    val subAdmins: List<GroupSubAdmin>? = null,
    val disappearing: Int = 0,
    val unread: Int = 0
) {
    // Kotlin callers call get_id() as well as reading _id.
    @JvmName("get_idCompat")
    fun get_id(): String = _id
}
