package app.ui

typealias ByteSink = okio.Sink
