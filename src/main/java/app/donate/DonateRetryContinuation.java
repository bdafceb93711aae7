/*
 * Holds the suspended state for CarrierViewModel.loadRecords. L$0 keeps a Function1 across a
 * suspension, and result carries the value delivered on resume.
 */
package app.donate;

import kotlin.jvm.functions.Function1;

// Continuation state for CarrierViewModel.loadRecords
public final class DonateRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Function1 L$0;
    public final CarrierViewModel viewModel;

    public DonateRetryContinuation(CarrierViewModel carrierViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = carrierViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so loadRecords picks up its saved state instead of
        // treating the null argument as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CarrierViewModel.loadRecords(this.viewModel, null, this);
    }
}
