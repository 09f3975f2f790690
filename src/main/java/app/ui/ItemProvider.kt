@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

/** The lazy layout's item provider: keys, content types and content of the items. */
typealias ItemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
