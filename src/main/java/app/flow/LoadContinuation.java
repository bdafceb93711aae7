/*
 * Holds the suspended state of ParkingViewModel.fetchBill: the resumed result, the label and a
 * callback slot. On resumption it re-enters fetchBill with itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 callback;
    public final ParkingViewModel viewModel;

    public LoadContinuation(ParkingViewModel param, Continuation param1) {
        super(param1);
        this.viewModel = param;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering fetchBill.
        this.label |= 0x80000000;
        Object result = this.viewModel.fetchBill(null, this);
        return result;
    }
}
