/*
 * A weighted item made of child items, with the count, total weight, sorted copy and completeness
 * kept in cached fields. recalculate must run after items changes, because weight() and
 * isComplete() return only the values it last stored.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public abstract class WeightedItemGroup extends WeightedItem {
    public int count = 0;
    public boolean complete;
    public final ArrayList items = new ArrayList();
    public final ArrayList sortedItems = new ArrayList();
    public int totalWeight = 0;

    @Override
    public final int weight() {
        return this.totalWeight;
    }

    @Override
    public final void reset() {
        // Resets each child in list order; the cached totals stay as they were.
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((WeightedItem) arrayList.get(i)).reset();
        }
    }

    @Override
    public final boolean isComplete() {
        return this.complete;
    }

    public final void recalculate() {
        ArrayList arrayList = this.items;
        this.count = arrayList.size();
        this.totalWeight = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.totalWeight += ((WeightedItem) it.next()).weight();
        }
        ArrayList arrayList2 = this.sortedItems;
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        // sortedItems is a separate copy in ascending order of the int key from ItemWeightKey,
        // while items keeps its insertion order.
        arrayList2.sort(Comparator.comparingInt(new ItemWeightKey()));
        // Sets complete to true as soon as one item is complete. If no item is complete, this
        // leaves complete false.
        this.complete = false;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (it2.hasNext()) {
                if (((WeightedItem) it2.next()).isComplete()) {
                    this.complete = true;
                    return;
                }
            } else {
                return;
            }
        }
    }
}
