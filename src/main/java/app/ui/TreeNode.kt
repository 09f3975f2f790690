@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier



/** The kinds of this node and of every node after it in the chain. */
internal val Modifier.Node.aggregateKindSet: Int get() = aggregateChildKindSet
