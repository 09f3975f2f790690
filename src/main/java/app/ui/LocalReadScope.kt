package app.ui

/** A node that reads modifier locals that its ancestors provide. */
interface LocalReadScope {
    /** The value of [key] that the nearest ancestor provides, else the key's default. */
    fun visitAncestors(key: LocalKey): Any?
}
