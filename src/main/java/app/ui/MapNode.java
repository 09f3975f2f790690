/*
 * Each entry holds a fixed key and value plus two mutable links. The owning map sets the links to
 * chain entries in both directions, and MapIterator follows them.
 */
package app.ui;

import java.util.Map;

/** One key-value link of a LinkedEntryMap's chain. */
public class MapNode implements Map.Entry {
    /**
     * The key must be non-null: equals and hashCode call methods on it directly.
     */
    public final Object key;
    public final Object value;
    /**
     * The forward and backward links, changed by the map as nodes are inserted or removed.
     */
    public MapNode next;
    public MapNode previous;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // The value field is final, so entries can only be replaced, never updated in place.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another MapNode can be equal, so a different Map.Entry implementation with the same
        // key and value is not.
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode other = (MapNode) obj;
        return key.equals(other.key) && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with a null value counting as 0, so equal nodes hash
        // alike.
        return key.hashCode() ^ (value == null ? 0 : value.hashCode());
    }
}
