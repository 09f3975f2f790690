package app.ui

typealias ForwardingByteSink = okio.ForwardingSink
