package app.ui

typealias SettableResult = com.google.common.util.concurrent.SettableFuture<Any?>
