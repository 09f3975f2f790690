package app.ui;

import java.util.AbstractCollection;

/** An immutable collection: it views itself as a list, iterates read-only and copies itself into arrays. */
public abstract class ImmutableCollectionBase extends AbstractCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ImmutableListBase asList();

    /** True when this is a view of part of a larger collection. */
    public abstract boolean isPartialView();

    public abstract UnmodifiableIterator readOnlyIterator();

    /** Copies the elements into target from offset on; gives the offset after the last one. */
    public int copyIntoArray(int offset, Object[] target) {
        for (Object element : this) {
            target[offset++] = element;
        }
        return offset;
    }
}
