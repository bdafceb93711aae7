package app.billing;

public final class BillRefreshContinuation extends mh.c_2 {
    public Object result;
    public int label;
    public vh.l_2 owner;
    public final JalmeZaViewModel viewModel;

    public BillRefreshContinuation(JalmeZaViewModel jalmeZaViewModel, mh.c_2 continuation) {
        this.viewModel = jalmeZaViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The high bit of label marks a resumption before re-entering fetchPoint with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return JalmeZaViewModel.fetchPoint(this.viewModel, null, this);
    }
}
