package app.ui

/** Told when a node leaves the chain it walks, so that it can step past it. */
interface ModificationListener {
    fun onRemove(node: MapNode)
}
