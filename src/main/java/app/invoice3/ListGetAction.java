/*
 * A one-argument callback that takes an index, looks up that element in the held list and always
 * returns null.
 */
package app.invoice3;

import java.util.List;

public final class ListGetAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;

    public ListGetAction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Number; null or any other type throws before the list is read.
        int integer = ((Number) p0).intValue();
        // Every kind, including the default, does the same lookup and returns null, so the kind
        // does not change the result; an index below 0 or at least the list size makes get throw.
        switch (this.kind) {
            case 0:
                this.items.get(integer);
                return null;
            case 1:
                this.items.get(integer);
                return null;
            case 2:
                this.items.get(integer);
                return null;
            case 3:
                this.items.get(integer);
                return null;
            case 4:
                this.items.get(integer);
                return null;
            case 5:
                this.items.get(integer);
                return null;
            case 6:
                this.items.get(integer);
                return null;
            case 7:
                this.items.get(integer);
                return null;
            case 8:
                this.items.get(integer);
                return null;
            default:
                this.items.get(integer);
                return null;
        }
    }
}
