package app.ui

typealias BufferSource = okio.Buffer
