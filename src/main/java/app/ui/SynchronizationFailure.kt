package app.ui

/** The store's lock could not be taken. */
class SynchronizationFailure(message: String?, cause: Throwable?) : RuntimeException(message, cause)
