@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** One interval of a lazy list's content: [key] and [type] by index, and the (scope, index) [item]. */
internal fun ListInterval(key: ((Int) -> Any)?, type: (Int) -> Any?, item: ComposableLambda): LazyListInterval =
    LazyListInterval(key, type) { index -> ComposeRuntimeAccess.materializeItem(item, this, index, currentComposer, 0) }
