/*
 * Orders ChatRoom items by descending lastTime string, since o2's time is compared against o1's.
 */
package com.solrabex.viewmodel

import com.solrabex.data.ChatRoom

class AcceptGroupInviteRoomComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = run {
        val t1 = o2 as ChatRoom
        val t2 = o1 as ChatRoom
        compareValues(t1.lastTime ?: "", t2.lastTime ?: "")
    }
}
