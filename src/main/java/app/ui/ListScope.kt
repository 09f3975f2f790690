package app.ui


/** foundation LazyListScope (the list builder a LazyColumn's content receives). */
typealias ListScope = androidx.compose.foundation.lazy.LazyListScope

/** The list builder under the name of its implementation, whose items(count, key, contentType, content) is the scope's. */
typealias ListScopeImpl = androidx.compose.foundation.lazy.LazyListScope


/** The list builder under the names group info's content gives it. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias LazyListIntervalContent = androidx.compose.foundation.lazy.LazyListScope

typealias LazyListState = androidx.compose.foundation.lazy.LazyListState

