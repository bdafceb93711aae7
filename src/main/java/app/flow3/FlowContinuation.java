/*
 * Keeps a JsValue, an input and the last result for JsBuiltin.constructBuiltin while it is
 * suspended, then re-enters that method with this frame.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public JsValue value;
    public Object result;
    public int label;
    public Object input;
    public final JsBuiltin owner;

    public FlowContinuation(JsBuiltin builtin, Continuation cont) {
        super(cont);
        this.owner = builtin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The label keeps its low bits under the flag, e.g. 2 becomes 0x80000002, before
        // constructBuiltin runs again.
        return this.owner.constructBuiltin(null, null, this);
    }
}
