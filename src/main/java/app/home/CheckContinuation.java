package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes HomeViewModel.checkVersion after a suspension. result holds the value or failure handed
 * back to it.
 */
public final class CheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeViewModel this$0;

    public CheckContinuation(HomeViewModel homeViewModel, ContinuationImpl cVar) {
        super(cVar);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the state machine.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.Companion.checkVersion(this.this$0, this);
    }
}
