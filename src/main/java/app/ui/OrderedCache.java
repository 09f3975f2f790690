package app.ui;

import java.util.LinkedHashMap;

/**
 * Entries iterate in insertion order; the map has no size limit and no locking of its own.
 */
public final class OrderedCache {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
