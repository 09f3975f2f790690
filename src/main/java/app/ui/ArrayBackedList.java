/*
 * An immutable list over the first size slots of an array, which it shares rather than copies. get
 * checks each index against size, so slots past size are never returned.
 */
package app.ui;

/** An immutable list of the first size elements of an array. */
public final class ArrayBackedList extends ImmutableListBase {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);

    public final Object[] array;
    private final int size;

    public ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        // Copies exactly size elements from slot 0 and returns the next free offset in target:
        // offset 2 with size 3 returns 5.
        System.arraycopy(array, 0, target, offset, size);
        return offset + size;
    }
}
