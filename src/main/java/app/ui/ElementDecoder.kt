package app.ui

typealias ElementDecoder = kotlinx.serialization.encoding.CompositeDecoder
