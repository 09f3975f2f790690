@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.node

// LayoutNode under its shrunk name.
typealias a = LayoutNode
