/*
 * Orders ChatMessage items ascending by createdAt; any argument that isn't a ChatMessage throws.
 */
package com.solrabex.viewmodel

import com.solrabex.data.ChatMessage

class JoinCommunityMessageComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = run {
        compareValues((o1 as ChatMessage).createdAt, (o2 as ChatMessage).createdAt)
    }
}
