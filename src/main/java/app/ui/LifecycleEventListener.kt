package app.ui

typealias LifecycleEventListener = androidx.lifecycle.LifecycleEventObserver
