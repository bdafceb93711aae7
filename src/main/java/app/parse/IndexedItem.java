/*
 * Immutable pair of an int index and a zero-argument function; IndexDescComparator orders these by
 * index.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class IndexedItem {
    public final int index;
    public final Function0 value;

    public IndexedItem(int index, Function0 value) {
        this.index = index;
        this.value = value;
    }
}
