/*
 * Adds composable content to a lazy list host by casting the host to LazyListIntervalContent.
 * setContent wraps the lambda in a ListInterval and appends it to the host's intervals, while
 * setIndexedContent registers a run of items through items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambda

interface ContentHost {
    companion object {
        @JvmStatic
        fun setContent(
            host: ContentHost,
            content: ComposableLambda
        ) {
            // host must be a LazyListIntervalContent. Any other ContentHost throws ClassCastException.
            val scope = host as LazyListIntervalContent
            val interval = ListInterval(
                null,
                SimpleLambda(19, null),
                LambdaFactory.create(-1010194746, ContentWrapper(2, content), true)
            )
            // The first argument is the interval's size, so this content occupies exactly one
            // item.
            scope.intervals.addInterval(1, interval)
        }

        /**
         * index is passed as the item count of items, with a null key, so items are keyed by
         * position.
         */
        @JvmStatic
        fun setIndexedContent(
            host: ContentHost,
            index: Int,
            content: ComposableLambda
        ) {
            (host as LazyListIntervalContent).items(index, null, DefaultLambdas.nullContentType, content)
        }
    }
}
