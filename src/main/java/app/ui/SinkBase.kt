package app.ui

typealias SinkBase = okio.BufferedSink
