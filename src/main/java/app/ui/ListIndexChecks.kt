/*
 * Checks single indices and sublist ranges, and provides a mutable list iterator that reads and
 * writes its backing list directly, so edits through the iterator change that list.
 */
package app.ui

/** The index checks of the runtime's vector views. */
object ListIndexChecks {
    @JvmStatic
    fun checkIndex(index: Int, list: List<*>) {
        // The valid range is 0 until size, so index == size is rejected: with 3 elements, index 3
        // throws.
        if (index < 0 || index >= list.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds. The list has ${list.size} elements.")
        }
    }

    @JvmStatic
    fun checkSubListRange(list: List<*>, fromIndex: Int, toIndex: Int) {
        // Order is checked first, so fromIndex 5 and toIndex 3 fail with IllegalArgumentException
        // even when both are also out of bounds.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
        }
        if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
        // toIndex is exclusive, so it may equal the size: for 4 elements, 0 to 4 passes and 0 to 5
        // throws.
        if (toIndex > list.size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size (${list.size})")
        }
    }
}

/** A list iterator over [list] starting at [index]. */
class OffsetListIterator<E>(private val list: MutableList<E>, private var index: Int) : MutableListIterator<E> {
    /**
     * The index of the element last returned by next or previous, which remove and set act on; -1
     * until one of them is called.
     */
    private var lastIndex = -1

    override fun hasNext(): Boolean = index < list.size

    override fun next(): E {
        lastIndex = index
        return list[index++]
    }

    override fun remove() {
        list.removeAt(lastIndex)
        // Steps the cursor back onto the removed slot, so the element that followed is the next
        // one returned.
        index = lastIndex
    }

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previous(): E {
        index--
        lastIndex = index
        return list[index]
    }

    override fun previousIndex(): Int = index - 1

    override fun add(element: E) {
        list.add(index, element)
        // The cursor moves past the inserted element, so a following next returns the element that
        // was already at that position.
        index++
    }

    override fun set(element: E) {
        list[lastIndex] = element
    }
}
