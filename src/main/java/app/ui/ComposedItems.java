/*
 * Exposes an Item array as an ItemSource, storing the given array reference.
 */
package app.ui;

public final class ComposedItems implements ItemSource {
    public final Item[] items;

    public ComposedItems(Item[] items) {
        this.items = items;
    }
}
