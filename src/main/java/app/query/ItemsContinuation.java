/*
 * Holds the resume state for DispatchHolder.hasRequiredPermissions, with items and page slots
 * beside result and label. invokeSuspend sets the sign bit on label and calls the repository
 * method again with this continuation.
 */
package app.query;

import app.dispatch5.DispatchHolder;

import gh.o_2;


import java.util.List;
import kotlin.collections.EmptyList;

public final class ItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DispatchHolder repo;
    public Object result;
    public int label;
    public List items;
    public EmptyList page;
    public ItemsContinuation(DispatchHolder queryRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = queryRepository;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        int i3 = this.label;
        this.label = i3 | Integer.MIN_VALUE;
        Object containsRequired = this.repo.hasRequiredPermissions(null, null, this);
        // COROUTINE_SUSPENDED goes back untouched so that the caller suspends too. Any other value
        // is a finished result and gets wrapped in gh.o_2.
        if (containsRequired == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return containsRequired;
        }
        return new o_2(containsRequired);
    }
}
