/*
 * Presents a window onto a parent immutable list: index i reads parent index i plus offset, so
 * offset 2 and length 3 show parent elements 2 to 4.
 */
package app.ui;

/** length elements of an immutable list from offset on, without copying. */
public final class SubListView extends ImmutableListBase {
    private final ImmutableListBase parent;
    private final int offset;
    private final int length;

    public SubListView(ImmutableListBase parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object get(int index) {
        // The check is against length rather than the parent, so index 3 with length 3 throws
        // IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
