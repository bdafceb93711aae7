/*
 * Holds the locals of FeePaymentScreenKt.run across a suspension, so that run can be re-entered
 * with this frame when the awaited call completes.
 */
package app.flow3;

import app.coroutines5.ListSource;
import app.eval.FlowContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public FlowContext scope;
    public ListSource source;
    public int state;
    public Object value;
    public final FeePaymentScreenKt handler;

    public ChainContinuation(FeePaymentScreenKt screenKt, ContinuationImpl cont) {
        super(cont);
        this.handler = screenKt;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flags this frame as resumed
        this.state |= Integer.MIN_VALUE;
        // Setting the sign bit above leaves the low bits as they were, so state 1 becomes
        // 0x80000001 when run is re-entered.
        return this.handler.run(0, null, null, this);
    }
}
