/*
 * Holds the suspended state of PushListViewModel.runAction. invokeSuspend stores the result, sets
 * the sign bit of label to flag a resume, and re-enters the static runAction with the view model,
 * null and this object.
 */
package app.push;

public final class PushSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PushListViewModel viewModel;
    public kotlin.jvm.functions.Function1 continuation;
    public int label;
    public Object result;

    public PushSyncContinuation(PushListViewModel pushListViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = pushListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PushListViewModel.runAction(this.viewModel, null, this);
    }
}
