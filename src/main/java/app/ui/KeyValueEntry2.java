/*
 * Extends ValueHolder with accessors for an EntryKey and its associated value.
 */
package app.ui;

public interface KeyValueEntry2 extends ValueHolder {
    EntryKey getKey();

    Object getValue();
}
