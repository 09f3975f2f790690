/*
 * Sorts ChatRoom values with the largest lastTime string first by swapping o1 and o2.
 */
package com.solrabex.viewmodel

import com.solrabex.data.ChatRoom

class HandleIncomingRoomComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = run {
        val t1 = o2 as ChatRoom
        val t2 = o1 as ChatRoom
        compareValues(t1.lastTime ?: "", t2.lastTime ?: "")
    }
}
