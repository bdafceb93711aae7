/*
 * Kotlin one-argument function tied to a fixed collection. Mode 0 trims the given list to elements
 * of that collection and returns whether the list changed. Any other mode returns whether the
 * collection contains the argument.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements Function1 {

    public final int mode;
    public final Collection collection;

    public CollectionFilter(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean contains;
        switch (this.mode) {
            case 0 -> {
                // The passed list is changed in place, and the boxed result is retainAll's change
                // flag.
                contains = ((List) obj).retainAll(this.collection);
            }
            case 1 -> {
                contains = this.collection.contains(obj);
            }
            default -> {
                contains = this.collection.contains(obj);
            }
        }
        return contains;
    }
}
