/*
 * Holds the resume state for DispatchHolder.readSamples, with page, source and cursor slots.
 * invokeSuspend sets the sign bit on label and re-enters readSamples with this continuation, then
 * wraps a finished result.
 */
package app.query;

import app.dispatch5.DispatchHolder;

import gh.o_2;

import timekeeping.TimeClock;

public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchHolder repo;
    public QueryPage page;
    public TimeClock source;
    public TimeClock cursor;

    public QueryContinuation(DispatchHolder queryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = queryRepository;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object metrics = this.repo.readSamples(null, null, null, this);
        // COROUTINE_SUSPENDED must pass through unwrapped so that suspension reaches the caller.
        // Only a completed value becomes gh.o_2.
        if (metrics == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return metrics;
        }
        return new o_2(metrics);
    }
}
