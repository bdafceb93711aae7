/*
 * Holds the resume state for ResultKt.readFilteredRecords. invokeSuspend re-enters it with this
 * continuation, passes the suspension marker through unchanged and wraps any finished value in
 * gh.o_2.
 */
package app.query;

import app.ui5.ResultKt;

import gh.o_2;

public final class DetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object result;

    public DetailContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object records = ResultKt.readFilteredRecords(null, null, null, this);
        // Only values that are not the marker are wrapped, so the caller can still recognize
        // COROUTINE_SUSPENDED.
        return records == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? records : new o_2(records);
    }
}
