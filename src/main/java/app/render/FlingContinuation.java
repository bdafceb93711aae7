/*
 * Resumption object for OverscrollConfig.settle. When resumed, it stores the result, sets the sign
 * bit of label, and calls settle again with zero, null and itself so the work continues.
 */
package app.render;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public long amount;
    public final OverscrollConfig config;

    public FlingContinuation(OverscrollConfig overscrollConfig, ContinuationImpl continuation) {
        super(continuation);
        this.config = overscrollConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.config.settle(0L, null, this);
    }
}
