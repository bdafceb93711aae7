/*
 * Holds the resume state for DispatchHolder.containsAllRequired, with two list slots beside result
 * and label. invokeSuspend sets the sign bit on label and re-enters that method with this
 * continuation.
 */
package app.query;

import app.dispatch5.DispatchHolder;

import gh.o_2;

import java.io.Serializable;
import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DispatchHolder repo;
    public Object result;
    public int label;
    public List items;
    public List list;

    public ListContinuation(DispatchHolder queryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = queryRepository;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Serializable filter = repo.containsAllRequired(null, null, this);
        // The suspension marker is returned as is. Any other result is wrapped in gh.o_2 before it
        // is handed back.
        if (filter == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return filter;
        }
        return new o_2(filter);
    }
}
