/*
 * Adds the RandomAccess marker to KeyedListView and passes every constructor argument straight
 * through.
 */
package app.ui

class RandomAccessListView(
    multimap: MapBackedMultimap,
    key: Any?,
    delegate: MutableList<Any?>,
    ancestor: KeyedListView?,
) : KeyedListView(multimap, key, delegate, ancestor), RandomAccess
