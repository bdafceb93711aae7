/*
 * Compares IndexedItem objects by index, passing the second item's index to IntCompare.compareInts
 * first, which reverses that helper's order.
 */
package app.parse;

import java.util.Comparator;

import app.util.IntCompare;

public final class IndexDescComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return IntCompare.compareInts(((IndexedItem) obj2).index, ((IndexedItem) obj).index);
    }
}
