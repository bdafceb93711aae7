/*
 * Holds the resume state for ResultKt.aggregateStepsRecord. invokeSuspend re-enters it with this
 * continuation, passes the suspension marker through unchanged and wraps any finished value in
 * gh.o_2.
 */
package app.query;

import app.ui5.ResultKt;

import gh.o_2;

public final class BalanceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public BalanceContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object totals = ResultKt.aggregateStepsRecord(null, null, null, this);
        // Only values that are not the marker are wrapped, so the caller can still recognize
        // COROUTINE_SUSPENDED.
        return totals == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? totals : new o_2(totals);
    }
}
