package app.ui

typealias FilePath = okio.Path
