package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes HomeViewModel.fetchConfig after a suspension. result holds the value or failure handed
 * back to it.
 */
public final class SubmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public SubmitContinuation(HomeViewModel homeViewModel, ContinuationImpl cVar) {
        super(cVar);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the state machine.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.Companion.fetchConfig(this.this$0, this);
    }
}
