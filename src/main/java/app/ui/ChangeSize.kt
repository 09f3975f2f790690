@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** How content's size changes as it enters or exits. */
internal typealias ChangeSize = androidx.compose.animation.ChangeSize
