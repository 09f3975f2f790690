/*
 * Multimap whose values for each key are Lists, built on a map-backed base. asMap builds its map
 * once and caches it, and wrapCollection chooses a list view that matches whether the list is
 * RandomAccess.
 */
package app.ui;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class ListMultimapBase extends MapBackedMultimap implements ListKeyedMultimap {
    public ListMultimapBase(Map map) {
        super(map);
    }

    @Override
    public final Map asMap() {
        // After the first call the cached map is returned, so every later call gets the same map.
        Map map = this.cachedMap;
        if (map != null) {
            return map;
        }
        Map created = createMap();
        this.cachedMap = created;
        return created;
    }

    @Override
    public final Collection wrapCollection(Collection collection, Object key) {
        List list = (List) collection;
        return list instanceof RandomAccess ? new RandomAccessListView(this, key, list, null) : new KeyedListView(this, key, list, null);
    }

    @Override
    public final List get(Object key) {
        return (List) super.get(key);
    }
}
