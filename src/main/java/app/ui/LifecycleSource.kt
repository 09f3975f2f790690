package app.ui

typealias LifecycleSource = androidx.lifecycle.LifecycleOwner
