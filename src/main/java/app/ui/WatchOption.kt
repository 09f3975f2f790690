package app.ui

/** The video kind chosen on the watch screen; a finished watch earns coinsPerWatch. */
class WatchOption(@JvmField val coinsPerWatch: Int)
