/*
 * Wraps two reads of a v_2 state as a Function0 chosen by kind: kind 0 answers whether the highest
 * a among state.h().k lies within three of the total n, and every other kind returns
 * state.e.b.g().
 */
package app.list;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import app.ui.draw.o_2;
import app.ui.draw.p_2;
import app.ui.draw.v_2;

public final class ItemCountCheck implements Function0 {
    public final int kind;
    public final v_2 state;

    public ItemCountCheck(v_2 v_2Var, int i) {
        this.kind = i;
        this.state = v_2Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    o_2 info = this.state.h();
                    int total = info.n;
                    // A linear scan keeps the largest a; an empty list leaves max null, read as 0.
                    // Example: n 10 with max 7 gives 8 > 7, true; max 6 gives 7 > 7, false.
                    Iterator it = ((Iterable) info.k).iterator();
                    Integer max;
                    if (!it.hasNext()) {
                        max = null;
                    } else {
                        max = ((p_2) it.next()).a;
                        while (it.hasNext()) {
                            Integer next = ((p_2) it.next()).a;
                            if (((Comparable) max).compareTo((Object) next) < 0) {
                                max = next;
                            }
                        }
                    }
                    // True once the highest listed index is within three items of the end.
                    return (max != null ? max.intValue() : 0) + 1 > total - 3 && total > 0;
                }
            default:
                return this.state.e.b.g();
        }
    }
}
