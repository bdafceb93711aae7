/*
 * Packs one of six deferred actions into a single Function0, chosen by kind at construction and
 * run by invoke. Each branch casts target to the type that branch needs and uses number as its
 * integer argument, so kind and target must agree or invoke throws ClassCastException. Kind 0
 * checks whether a list's highest index is near its end, and kinds 1 to 4 pass number to a
 * ListImpl, a y0_2, a y_2 chain or a view-model coroutine. The two-argument constructor fixes kind
 * to 5, which falls to the default branch and wraps the stored Function0 with number and 0.0f in
 * an s1.b_2.
 */
package app.list;

import app.screen.ScreenViewModel;

import app.ui.content.RecordLoadCoroutine;

import com.sytenix.internal.collections.ListImpl;

import app.dispatch2.y0_2;


import java.util.Iterator;

import app.provider.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q1.n_2;
import q1.o_2;
import q1.v_2;

public final class DispatchingAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 4 have their own case and every other value uses
     * the default.
     */
    public final int kind;
    public final int number;
    public final Object target;

    /**
     * Always yields kind 5, which invoke handles in its default branch, so target here must be a
     * Function0.
     */
    public DispatchingAction(int i, Function0 function0) {
        this.kind = 5;
        this.number = i;
        this.target = function0;
    }

    public DispatchingAction(Object obj, int i, int kind) {
        this.kind = kind;
        this.target = obj;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    n_2 info = ((v_2) this.target).g();
                    // The maximum a among the entries in info.m is found by a linear scan; an
                    // empty list leaves max null, which the final test treats as index 0.
                    int total = info.p;
                    Iterator it = ((Iterable) info.m).iterator();
                    Integer max;
                    if (!it.hasNext()) {
                        max = null;
                    } else {
                        max = ((o_2) it.next()).a;
                        while (it.hasNext()) {
                            Integer next = ((o_2) it.next()).a;
                            if (((Comparable) max).compareTo((Object) next) < 0) {
                                max = next;
                            }
                        }
                    }
                    // True once the highest listed index is within the threshold of the end.
                    return (max != null ? max.intValue() : 0) + 1 > total - this.number && total > 0;
                }
            case 1:
                return ListImpl.a((ListImpl) this.target, this.number);
            case 2:
                {
                    y0_2 prober = (y0_2) this.target;
                    // Returns TRUE whatever h1 did with the number.
                    prober.h1(this.number);
                    return Boolean.TRUE;
                }
            case 3:
                return ((y_2) this.target).f.b.d(this.number);
            case 4:
                {
                    ScreenViewModel viewModel = (ScreenViewModel) this.target;
                    // The coroutine runs in the view model's scope, so it is cancelled with that
                    // scope; launch returns at once and invoke gives Unit without waiting for the
                    // load.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordLoadCoroutine(viewModel, this.number, null, 5));
                    return Unit.INSTANCE;
                }
            default:
                return new s1.b_2(this.number, 0.0f, (Function0) this.target);
        }
    }
}
