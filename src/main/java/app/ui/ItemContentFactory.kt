@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

/** The lazy layout's item content factory (Kotlin-internal in foundation). */
typealias ItemContentFactory = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
