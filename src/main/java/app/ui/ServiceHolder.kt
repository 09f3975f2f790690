package app.ui

/** A browser client's callback endpoint; value is its Messenger. */
class ServiceHolder(@JvmField val value: Any?)
