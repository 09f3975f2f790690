@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** A stack of modifier nodes still to visit. */
typealias NodeVector = MutableVector<Modifier.Node>

/** An empty stack with room for [content]'s size. */
fun NodeVector(content: Array<Modifier.Node?>): NodeVector = MutableVector(content, 0)
