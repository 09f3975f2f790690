package app.ui





/** The list builder under the names group info's content gives it. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

typealias LazyListState = androidx.compose.foundation.lazy.LazyListState

