package app.ui

typealias StreamingEncoder = kotlinx.serialization.encoding.AbstractEncoder
