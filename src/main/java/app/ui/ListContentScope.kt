@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

/** The content of a lazy list, as its scope builds it. */
internal typealias ListContentScope = androidx.compose.foundation.lazy.LazyListIntervalContent
