/*
 * Continuation for ProfileFeatureHandler.collectFlow that stores the resumed value, a state label
 * and a saved Function1. Resuming calls collectFlow again with this object.
 */
package app.feature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class EmitContinuation extends ContinuationImpl {
    public final ProfileFeatureHandler handler;
    public Object result;
    public int label;
    public Function1 transform;

    public EmitContinuation(ProfileFeatureHandler profileFeatureHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = profileFeatureHandler;
    }

    @Override // app.base.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null goes in the function slot, because this continuation already carries its own
        // transform field.
        return this.handler.collectFlow(null, this);
    }
}
