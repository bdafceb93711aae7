/*
 * On resume, stores the result, sets the sign bit of label so loadInitialData can tell a resumed
 * call from a fresh one, and re-enters loadInitialData with the owner and this frame.
 */
package app.carbon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link CarbonViewModel#loadInitialData} の中断状態を保持する継続。
 */
public final class InitialLoadContinuation
        extends ContinuationImpl {
    public int label;
    public Object result;
    public final CarbonViewModel owner;

    public InitialLoadContinuation(CarbonViewModel sVar, ContinuationImpl e2) {
        super(e2);
        this.owner = sVar;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CarbonViewModel.loadInitialData(this.owner, this);
    }


}
