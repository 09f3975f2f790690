/*
 * A list iterator that walks an immutable list by index in both directions and rejects set and
 * add.
 */
package app.ui;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over an immutable list by index, starting at position. */
public final class IndexedListIterator extends UnmodifiableIterator implements ListIterator {
    private final ImmutableListBase list;
    private final int size;
    private int position;

    public IndexedListIterator(int position, ImmutableListBase list) {
        this.list = list;
        // The size is read once here, so hasNext compares against the size the list had when the
        // iterator was built.
        this.size = list.size();
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at position, then advances. From position 0 on a three-element list,
        // next gives element 0 and leaves position at 1, and a following previous gives element 0
        // again.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
