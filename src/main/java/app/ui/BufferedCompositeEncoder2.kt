package app.ui

typealias BufferedCompositeEncoder2 = kotlinx.serialization.encoding.AbstractEncoder
