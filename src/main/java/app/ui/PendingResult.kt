package app.ui

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<*>
