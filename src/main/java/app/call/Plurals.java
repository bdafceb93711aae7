/*
 * Wraps a LinkedHashMap as a value type: equality and hash code follow the map's entries
 * regardless of order, and toString prints them in the map's iteration order.
 */
package app.call;

import java.util.LinkedHashMap;

public final class Plurals {
    public final LinkedHashMap items;

    public Plurals(LinkedHashMap linkedHashMap) {
        this.items = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Plurals) && this.items.equals(((Plurals) obj).items);
        }
        return true;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "Plurals(items=" + this.items + ')';
    }
}
