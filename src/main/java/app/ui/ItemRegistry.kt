package app.ui

/** A registry of items that an effect removes again. */
class ItemRegistry {
    @JvmField val items: MutableList<Any?> = mutableListOf()
}
