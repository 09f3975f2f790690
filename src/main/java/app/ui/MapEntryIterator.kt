/*
 * Adapts bc2, created over the ac2 builder with eight wm3 slots, to a mutable iterator of map
 * entries.
 */
package app.ui

class MapEntryIterator(
    builder: ac2,
) : MutableIterator<Map.Entry<Any?, Any?>> {

    val iterator: bc2 = bc2(builder, Array<um3>(8) { wm3(this) })

    override fun hasNext(): Boolean = iterator.f

    override fun next(): Map.Entry<Any?, Any?> = iterator.next() as Map.Entry<Any?, Any?>

    override fun remove() {
        iterator.remove()
    }
}
