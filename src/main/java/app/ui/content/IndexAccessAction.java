/*
 * Function1 that reads the list element at the given index, discards it and returns null; both
 * kinds run the same steps.
 */
package app.ui.content;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexAccessAction implements Function1 {
    public final int kind;
    public final ArrayList list;

    public IndexAccessAction(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        switch (kind) {
            case 0: {
                // The index must be a Number from 0 to size minus 1: 3 on a three-element list
                // throws IndexOutOfBoundsException, and a non-Number throws ClassCastException.
                int intValue = ((Number) index).intValue();
                list.get(intValue);
                return null;
            }
            default: {
                int intValue = ((Number) index).intValue();
                list.get(intValue);
                return null;
            }
        }
    }
}
