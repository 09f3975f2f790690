/*
 * Keeps entries in a doubly linked chain of MapNode from head to tail, with a size count. Every
 * iterator handed out is recorded in a WeakHashMap, and remove tells each recorded one about the
 * node before unlinking it, so iterators can move past it. Iterators no longer referenced
 * elsewhere can drop out of that map. equals, hashCode and toString all walk the chain through
 * fresh iterators, which are recorded too.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    public MapNode head;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public MapNode tail;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap linkedList = (LinkedEntryMap) obj;
        // Sizes are compared first; then entries must match one to one in chain order, so equal
        // entries in a different order are not equal.
        if (this.size != linkedList.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = linkedList.iterator();
        while (((MapIterator) it).hasNext()) {
            if (!((MapIterator) it2).hasNext()) {
                return false;
            }
            Map.Entry entry = (Map.Entry) ((MapIterator) it).next();
            Object next = ((MapIterator) it2).next();
            if (entry == null && next != null) {
                return false;
            }
            if (entry != null && !entry.equals(next)) {
                return false;
            }
        }
        return !((MapIterator) it2).hasNext();
    }

    public MapNode findNode(Object obj) {
        MapNode node = this.head;
        // Linear search from head that calls equals on each node's key; it returns the first
        // matching node, or null at the end of the chain.
        while (node != null && !node.key.equals(obj)) {
            node = node.next;
        }
        return node;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int hash = 0;
        while (((MapIterator) it).hasNext()) {
            // The hash is a plain sum of entry hashes, so it doesn't depend on order even though
            // equals does.
            hash += ((Map.Entry) ((MapIterator) it).next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        MapIterator mapIterator = new MapIterator(this.head, this.tail, 0);
        this.iterators.put(mapIterator, Boolean.FALSE);
        return mapIterator;
    }

    public Object remove(Object obj) {
        MapNode node = findNode(obj);
        if (node == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            for (ModificationListener modificationListener : (Set<ModificationListener>) weakHashMap.keySet()) {
                // Listeners are told before the node's links are cleared, so they can still follow
                // node.next to step past it.
                modificationListener.onRemove(node);
            }
        }
        MapNode previous = node.previous;
        MapNode next = node.next;
        if (previous != null) {
            previous.next = next;
        } else {
            this.head = next;
        }
        MapNode node2 = node.next;
        if (node2 != null) {
            node2.previous = previous;
        } else {
            this.tail = previous;
        }
        node.next = null;
        node.previous = null;
        // Returns null when the key is absent, which can't be told apart from a stored null value.
        return node.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (((MapIterator) it).hasNext()) {
            sb.append(((Map.Entry) ((MapIterator) it).next()).toString());
            if (((MapIterator) it).hasNext()) {
                // A separator is added only when more entries follow, giving for example "[a=1,
                // b=2]".
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
