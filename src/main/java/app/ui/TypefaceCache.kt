package app.ui

/** The typeface cache: its lock and its store of results by request. */
class TypefaceCache(@JvmField val typefaceCache: CacheLock, @JvmField val viewTimeoutAStar: LruStore)
