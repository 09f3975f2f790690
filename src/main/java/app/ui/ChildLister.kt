package app.ui

typealias ChildLister = okio.FileSystem
