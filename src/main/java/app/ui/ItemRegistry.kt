package app.ui

/** A registry of the items whose effects are active. */
class ItemRegistry {
    @JvmField val items: MutableList<Any?> = mutableListOf()
}
