package app.rates;

public final class LoadRatesContinuation extends mh.c_2 {
    public Object result;
    public int label;
    public vh.l_2 owner;
    public final ExchangeViewModel viewModel;

    public LoadRatesContinuation(ExchangeViewModel exchangeViewModel, mh.c_2 continuation) {
        this.viewModel = exchangeViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The high bit of label marks a resumption before re-entering fetchExchangeRate with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ExchangeViewModel.fetchExchangeRate(this.viewModel, null, this);
    }
}
