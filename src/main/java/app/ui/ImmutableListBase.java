/*
 * Base for read-only, random-access lists, with static factories that build them. The factories
 * null-check elements with SharedUtils.checkElementsNotNull and pass them to construct, which
 * returns the shared ArrayBackedList.EMPTY for length zero. The index-based mutators here all
 * throw UnsupportedOperationException. The read methods here (equals, hashCode, indexOf,
 * iteration, subList) rely only on size() and get(i).
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * listIterator returns this shared iterator for any empty list, so no iterator is allocated in
     * that case.
     */
    public static final IndexedListIterator emptyList = new IndexedListIterator(0, ArrayBackedList.EMPTY);

    public static ArrayBackedList construct(int length, Object[] elements) {
        // A zero length returns the one shared empty list; otherwise the elements are wrapped
        // together with the length to use.
        if (length == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new ArrayBackedList(elements, length);
    }

    public static ListBuilder builderInstance() {
        return new ListBuilder(0);
    }

    public static ImmutableListBase copyOf(Collection collection) {
        if (collection instanceof ImmutableCollectionBase) {
            ImmutableListBase list = ((ImmutableCollectionBase) collection).asList();
            // A partial view is copied into a new array-backed list; any other immutable list is
            // returned as it is.
            if (list.isPartialView()) {
                Object[] array = list.toArray(ImmutableCollectionBase.EMPTY_ARRAY);
                list = construct(array.length, array);
            }
            return list;
        }
        Object[] elements = collection.toArray();
        SharedUtils.checkElementsNotNull(elements.length, elements);
        return construct(elements.length, elements);
    }

    public static ArrayBackedList copyOfArray(Object[] elements) {
        if (elements.length == 0) {
            return ArrayBackedList.EMPTY;
        }
        // Cloning keeps later writes to the caller's array from reaching the returned list.
        Object[] copy = (Object[]) elements.clone();
        SharedUtils.checkElementsNotNull(copy.length, copy);
        return construct(copy.length, copy);
    }

    public static ArrayBackedList emptyInstance() {
        return ArrayBackedList.EMPTY;
    }

    public static ArrayBackedList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] elements = {l, l2, l3, l4, l5};
        SharedUtils.checkElementsNotNull(5, elements);
        return construct(5, elements);
    }

    public static ArrayBackedList sortedCopy(ElementOrdering ordering, List list) {
        ordering.getClass();
        if (list == null) {
            Iterator iterator = list.iterator();
            ArrayList copy = new ArrayList();
            iterator.getClass();
            while (iterator.hasNext()) {
                copy.add(iterator.next());
            }
            list = copy;
        }
        // Sorting works on the toArray result, so the order of the given list is not changed.
        Object[] array = list.toArray();
        SharedUtils.checkElementsNotNull(array.length, array);
        Arrays.sort(array, ordering);
        return construct(array.length, array);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableListBase asList() {
        return this;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        // Writes the elements into target from offset onward and returns the next free index.
        // Offset 2 with size 3 fills indexes 2 to 4 and returns 5. The caller must size target for
        // this.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        int i = 0;
        // Random-access lists are compared index by index; other lists are walked with both
        // iterators in step.
        if (list instanceof RandomAccess) {
            while (i < size) {
                if (!ComposeUtils.objectsEqual(get(i), list.get(i))) {
                    return false;
                }
                i++;
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        do {
            if (!it.hasNext()) {
                return !it2.hasNext();
            }
        } while (it2.hasNext() && ComposeUtils.objectsEqual(it.next(), it2.next()));
        return false;
    }

    @Override
    public final UnmodifiableIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // The running hash is 31 times the previous value plus the element's hash, starting
            // from 1; for [x, y] it is 31*(31+hash(x))+hash(y).
            i = ~(~((get(i2).hashCode() + (i * 31)) | 0));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // The factories reject null elements, so a null query returns -1 without scanning.
        if (obj != null) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final IndexedListIterator listIterator(int i) {
        // The index may equal size, which puts the cursor after the last element.
        Checks.checkPositionIndex(i, size());
        if (isEmpty()) {
            return emptyList;
        }
        return new IndexedListIterator(i, this);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableListBase subList(int i, int i2) {
        // The full range returns this list and an empty range returns the shared empty list. Any
        // other range becomes a view from the start index with the given length; for example,
        // subList(1, 4) gives a view at 1 of length 3.
        Checks.checkPositionIndexes(i, i2, size());
        int length = i2 - i;
        if (length != size()) {
            return length == 0 ? ArrayBackedList.EMPTY : new SubListView(this, i, length);
        }
        return this;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    public static ArrayBackedList of(Object obj) {
        Object[] elements = {obj};
        SharedUtils.checkElementsNotNull(1, elements);
        return construct(1, elements);
    }

    public static ArrayBackedList of(Object obj, Object obj2) {
        Object[] elements = {obj, obj2};
        SharedUtils.checkElementsNotNull(2, elements);
        return construct(2, elements);
    }
}
