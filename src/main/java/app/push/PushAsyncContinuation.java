/*
 * Holds the suspended state of PushListViewModel.loadPage. invokeSuspend records the result, sets
 * the sign bit of label to mark a resume, and calls loadPage again with 0, null and this object,
 * whose fields carry the saved state.
 */
package app.push;

public final class PushAsyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PushListViewModel viewModel;
    public kotlin.jvm.functions.Function1 continuation;
    public int label;
    public int savedState;
    public Object result;

    public PushAsyncContinuation(PushListViewModel pushListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = pushListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadPage(0, null, this);
    }
}
