package app.ui

import kotlin.coroutines.CoroutineContext

/** Holds the context key that the shared exception handler is registered under. */
class ExceptionHandlerKey(@JvmField val key: CoroutineContext.Key<*>)
