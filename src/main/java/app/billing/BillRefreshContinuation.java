/*
 * Holds the paused state of the static JalmeZaViewModel.fetchPoint. On resume it keeps the result,
 * sets the sign bit of label, and calls fetchPoint again with the view model, a null argument and
 * itself.
 */
package app.billing;

public final class BillRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlin.jvm.functions.Function1 owner;
    public final JalmeZaViewModel viewModel;

    public BillRefreshContinuation(JalmeZaViewModel jalmeZaViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.viewModel = jalmeZaViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return JalmeZaViewModel.fetchPoint(this.viewModel, null, this);
    }
}
