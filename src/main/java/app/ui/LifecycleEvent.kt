package app.ui

typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
