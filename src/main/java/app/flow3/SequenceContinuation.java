/*
 * Frame for JsBuiltin.callBuiltin that saves a scope, a JsValue, the label and the last result; on
 * resumption it calls callBuiltin rather than constructBuiltin.
 */
package app.flow3;

import app.eval.FlowContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SequenceContinuation extends ContinuationImpl {
    public FlowContext scope;
    public JsValue value;
    public Object result;
    public int label;
    public final JsBuiltin owner;

    public SequenceContinuation(JsBuiltin jsBuiltin, ContinuationImpl cont) {
        super(cont);
        this.owner = jsBuiltin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The value returned by callBuiltin goes straight back to the resumer.
        return this.owner.callBuiltin(null, null, this);
    }
}
