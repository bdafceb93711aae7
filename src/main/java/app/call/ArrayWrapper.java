/*
 * Wraps an ArrayList as a value type whose equality, hash code and string form all delegate to the
 * list, so two wrappers with equal contents compare equal.
 */
package app.call;

import java.util.ArrayList;

public final class ArrayWrapper {
    public final ArrayList items;

    public ArrayWrapper(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ArrayWrapper) && this.items.equals(((ArrayWrapper) obj).items);
        }
        return true;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "Array(items=" + this.items + ')';
    }
}
