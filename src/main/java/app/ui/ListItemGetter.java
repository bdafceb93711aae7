/*
 * Function that looks up a list element by its numeric argument and then returns null whatever it
 * finds. The mode chosen at construction selects a switch branch, but all thirty branches do the
 * same lookup, so mode does not change behavior. The only visible outcome of a call is whether
 * List.get throws.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    /**
     * Used only to pick a switch branch; every value gives the same result.
     */
    public final int mode;
    public final List items;

    public ListItemGetter(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object i) {
        switch (this.mode) {
            case 0:
                // With three items, argument 2 fetches the third item, discards it by overwriting
                // the parameter, and the call returns null; argument 3 throws.
                i = this.items.get(((Number)i).intValue());
                return null;
            case 1:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 2:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 3:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 4:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 5:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 6:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 7:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 8:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 9:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 10:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 11:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 12:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 13:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 14:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 15:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 16:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 17:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 18:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 19:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 20:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 21:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 22:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 23:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 24:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 25:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 26:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 27:
                i = this.items.get(((Number)i).intValue());
                return null;
            case 28:
                i = this.items.get(((Number)i).intValue());
                return null;
            // Any mode value not listed, negatives included, lands here and behaves the same as
            // the numbered cases.
            default:
                i = this.items.get(((Number)i).intValue());
                return null;
        }
    }
}
