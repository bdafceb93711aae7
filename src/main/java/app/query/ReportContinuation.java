/*
 * Holds the resume state for DispatchHolder.readRecords. invokeSuspend stores the delivered value,
 * sets the sign bit on label and re-enters readRecords with this continuation.
 */
package app.query;

import app.dispatch5.DispatchHolder;

import gh.o_2;

import java.io.Serializable;

public final class ReportContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchHolder repo;

    public ReportContinuation(DispatchHolder queryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = queryRepository;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Serializable mapSamples = repo.readRecords(null, null, null, this);
        // The suspension marker is returned unwrapped so that the caller also suspends. A
        // completed value is wrapped in gh.o_2.
        if (mapSamples == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return mapSamples;
        }
        return new o_2(mapSamples);
    }
}
