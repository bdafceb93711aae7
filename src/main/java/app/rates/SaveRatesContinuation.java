/*
 * Holds the paused state of the static ExchangeViewModel.fetchPoints. On resume it keeps the
 * result, sets the sign bit of label, and calls fetchPoints again with the view model, a null
 * argument and itself.
 */
package app.rates;

public final class SaveRatesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlin.jvm.functions.Function1 owner;
    public final ExchangeViewModel viewModel;

    public SaveRatesContinuation(ExchangeViewModel exchangeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        this.viewModel = exchangeViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ExchangeViewModel.fetchPoints(this.viewModel, null, this);
    }
}
