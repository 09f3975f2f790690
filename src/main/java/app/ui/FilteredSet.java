/*
 * Presents the elements of a backing Set that pass a predicate as a Set view, and every read and
 * write goes to that backing set. Nothing is cached, so size and isEmpty scan the backing set and
 * test each element on every call. add and addAll reject elements that fail the predicate. clear,
 * removeAll and retainAll touch only passing elements, and elements that fail the predicate stay
 * in the backing set.
 */
package app.ui;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Set delegateSet;
    public final ElementPredicate filter;

    public FilteredSet(Set set, ElementPredicate predicate) {
        this.delegateSet = (Set) set;
        this.filter = predicate;
    }

    @Override
    public final boolean add(Object obj) {
        // An element that fails the predicate cannot enter the view, so it is refused with
        // IllegalArgumentException rather than quietly added to the backing set.
        if (this.filter.apply(obj)) {
            return this.delegateSet.add(obj);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Iterator it = collection.iterator();
        // Every element is checked before any is added, so a single failing element leaves the
        // backing set unchanged.
        while (it.hasNext()) {
            if (!this.filter.apply(it.next())) {
                throw new IllegalArgumentException();
            }
        }
        return this.delegateSet.addAll(collection);
    }

    @Override
    public final void clear() {
        // Removes only passing elements. A backing set that is also a RandomAccess List is
        // compacted in place: survivors move down to write index i, then one subList clear drops
        // the tail. For [a, B, c] where only B passes, c moves to index 1 and index 2 is cleared.
        Iterable entrySet = this.delegateSet;
        boolean z = entrySet instanceof RandomAccess;
        ElementPredicate predicate = this.filter;
        if (!z || !(entrySet instanceof List)) {
            Iterator it = entrySet.iterator();
            predicate.getClass();
            while (it.hasNext()) {
                if (predicate.apply(it.next())) {
                    it.remove();
                }
            }
            return;
        }
        List list = (List) entrySet;
        predicate.getClass();
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            Object obj = list.get(i2);
            if (!predicate.apply(obj)) {
                if (i2 > i) {
                    try {
                        list.set(i, obj);
                    } catch (UnsupportedOperationException | IllegalArgumentException unused) {
                        // If the list refuses set, slowRemoveIf finishes the removal from the
                        // current write and read positions.
                        LayoutMath.slowRemoveIf(list, predicate, i, i2);
                        return;
                    }
                }
                i++;
            }
        }
        list.subList(i, list.size()).clear();
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z;
        Collection collection = (Set) this.delegateSet;
        collection.getClass();
        try {
            z = collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            z = false;
        }
        return z && this.filter.apply(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return ComposeUtils.setEquals(this, obj);
    }

    @Override
    public final int hashCode() {
        return ComposeUtils.setHashCode(this);
    }

    @Override
    public final boolean isEmpty() {
        Iterator it = this.delegateSet.iterator();
        ElementPredicate predicate = this.filter;
        Checks.checkNotNull(predicate, "predicate");
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 means no backing element passed, so the view is empty; the first passing
                // element ends the scan early.
                i = -1;
                break;
            }
            if (predicate.apply(it.next())) {
                break;
            }
            i++;
        }
        return !(i != -1);
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.delegateSet.iterator();
        it.getClass();
        ElementPredicate predicate = this.filter;
        predicate.getClass();
        return new FilteringIterator(it, predicate);
    }

    @Override
    public final boolean remove(Object obj) {
        // The contains check stops a backing element that fails the predicate from being removed
        // through the view.
        return contains(obj) && this.delegateSet.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = this.delegateSet.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // collection.contains is asked only about passing elements, and removal goes through
            // the backing iterator.
            if (this.filter.apply(next) && collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Iterator it = this.delegateSet.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.filter.apply(next) && !collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        Iterator it = this.delegateSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.filter.apply(it.next())) {
                i++;
            }
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        // Copying through the filtering iterator means the array holds only passing elements, in
        // backing-set iteration order.
        while (((FilteringIterator) it).hasNext()) {
            arrayList.add(((FilteringIterator) it).next());
        }
        return arrayList.toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (((FilteringIterator) it).hasNext()) {
            arrayList.add(((FilteringIterator) it).next());
        }
        return arrayList.toArray(objArr);
    }
}
