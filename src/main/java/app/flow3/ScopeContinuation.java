/*
 * Keeps eight step slots, the label and the last result for RefreshContinuation.refresh, which it
 * re-enters with itself when resumed.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeContinuation extends ContinuationImpl {
    public Object step1;
    public Object step2;
    public Object step3;
    public Object step4;
    public Object step5;
    public Object step6;
    public Object step7;
    public Object step8;
    public Object result;
    public int label;
    public final RefreshContinuation owner;

    public ScopeContinuation(RefreshContinuation refreshOwner, ContinuationImpl cont) {
        super(cont);
        this.owner = refreshOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before refresh is called, because refresh receives only null and this frame.
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
