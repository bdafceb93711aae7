package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for constructBuiltin.
 */
public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final JsBuiltin owner;

    public SuspendingContinuation(JsBuiltin builtin, Continuation cont) {
        super(cont);
        this.owner = builtin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever constructBuiltin returns is passed back, a value or the suspension marker.
        return this.owner.constructBuiltin(null, null, this);
    }
}
