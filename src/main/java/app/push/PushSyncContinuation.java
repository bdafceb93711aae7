package app.push;

/**
 * Resumption frame for the static runAction, which receives the captured view model again.
 */
public final class PushSyncContinuation extends mh.c_2 {
    public final PushListViewModel viewModel;
    public vh.l_2 continuation;
    public int label;
    public Object result;

    public PushSyncContinuation(PushListViewModel pushListViewModel, mh.c_2 continuation) {
        super(continuation);
        this.viewModel = pushListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return PushListViewModel.runAction(this.viewModel, null, this);
    }
}
