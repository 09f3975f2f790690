/*
 * Presents the slice of a backing list from offset up to end as a list of its own. Each view index
 * is translated by adding offset, and end moves whenever this view inserts or removes. Reads check
 * the index against size before translating. Changes made to backingList by other code do not move
 * end.
 */
package app.ui

/**
 * Mutable view of [backingList] from [offset] (inclusive) to [end] (exclusive).
 */
class OffsetListView<E>(val backingList: MutableList<E>, val offset: Int, var end: Int) : MutableList<E> {
    /**
     * Example: offset 2 and end 5 give size 3, covering backing indexes 2 to 4, so get(1) reads
     * backing index 3.
     */
    override val size: Int
        get() = end - offset

    override fun isEmpty(): Boolean {
        return end == offset
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator()
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        return OffsetListIterator(this, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        ListIndexChecks.checkSubListRange(this, fromIndex, toIndex)
        // The nested view works in this view's indexes, and its edits go through this view's add
        // and remove, which keeps this view's end in step.
        return OffsetListView(this, fromIndex, toIndex)
    }

    override fun contains(element: E): Boolean {
        for (i in offset until end) {
            if (backingList.get(i) == element) {
                return true
            }
        }
        return false
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) {
            if (!contains(element)) {
                return false
            }
        }
        return true
    }

    override fun get(index: Int): E {
        ListIndexChecks.checkIndex(index, this)
        return backingList.get(index + offset)
    }

    /**
     * Scans backing indexes from offset and subtracts offset from the hit, so the result is
     * relative to the view; returns -1 when the element is absent.
     */
    override fun indexOf(element: E): Int {
        val start = offset
        for (i in offset until end) {
            if (backingList.get(i) == element) {
                return i - start
            }
        }
        return -1
    }

    override fun lastIndexOf(element: E): Int {
        // Walks down from the last element and stops at offset, never reading before the view; an
        // empty view returns -1 at once.
        var i = end - 1
        val start = offset
        if (start > i) {
            return -1
        }
        while (backingList.get(i) != element) {
            if (i == start) {
                return -1
            }
            i--
        }
        return i - start
    }

    override fun add(index: Int, element: E) {
        backingList.add(index + offset, element)
        end++
    }

    override fun removeAt(index: Int): E {
        ListIndexChecks.checkIndex(index, this)
        val removed = backingList.removeAt(index + offset)
        end--
        return removed
    }

    override fun set(index: Int, element: E): E {
        ListIndexChecks.checkIndex(index, this)
        return backingList.set(index + offset, element)
    }

    /**
     * Inserts at backing index end, right after the view's last element, so backing elements past
     * the view shift up by one.
     */
    override fun add(element: E): Boolean {
        val index = end
        end = index + 1
        backingList.add(index, element)
        return true
    }

    override fun remove(element: E): Boolean {
        for (i in offset until end) {
            if (backingList.get(i) == element) {
                backingList.removeAt(i)
                end--
                return true
            }
        }
        return false
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        backingList.addAll(index + offset, elements)
        end += elements.size
        // Reports a change only when the given collection was non-empty.
        return elements.size > 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val index = end
        backingList.addAll(index, elements)
        end = index + elements.size
        return elements.size > 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val initialSize = size
        // Each call to remove drops only the first match in the view, so it repeats until no
        // match of that element is left.
        for (element in elements) {
            while (remove(element)) {
            }
        }
        return initialSize != size
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val initialSize = size
        // Walks from the last element downward, so each removal shifts only elements already
        // checked and the indexes still to visit stay valid.
        var i = end - 1
        val start = offset
        if (start > i) {
            return initialSize != size
        }
        while (true) {
            if (!elements.contains(backingList.get(i))) {
                backingList.removeAt(i)
                end--
            }
            if (i == start) {
                break
            }
            i--
        }
        return initialSize != size
    }

    override fun clear() {
        // Removes from the back toward offset for the same reason as retainAll, then collapses the
        // range so size becomes 0.
        var i = end - 1
        val start = offset
        if (start <= i) {
            while (true) {
                backingList.removeAt(i)
                if (i == start) {
                    break
                }
                i--
            }
        }
        end = start
    }
}
