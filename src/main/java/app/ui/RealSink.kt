@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

internal typealias RealSink = okio.RealBufferedSink
