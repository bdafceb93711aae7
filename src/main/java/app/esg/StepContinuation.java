/*
 * Suspension state for EsgViewModel.loadPointRecords. result keeps the value the coroutine is
 * resumed with, and invokeSuspend calls loadPointRecords again with this same object, so that call
 * can read label and result.
 */
package app.esg;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EsgViewModel viewModel;

    public StepContinuation(final EsgViewModel esgViewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = esgViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadPointRecords(this);
    }
}
