/*
 * Minimal frame for JsBuiltin.constructBuiltin that saves only the label and the resumed result
 * before re-entering that method.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JsBuiltin owner;

    public OwnerContinuation(JsBuiltin builtin, Continuation cont) {
        super(cont);
        this.owner = builtin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved here so that constructBuiltin can read the awaited outcome from this frame.
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.constructBuiltin(null, null, this);
    }
}
