/*
 * Saves a FlowContext, a FlowController and a ProxyHandler for JsEvaluator.evaluate; owner is a
 * plain mutable field that the constructor leaves null, and resuming re-enters evaluate.
 */
package app.flow3;

import app.eval.FlowContext;

public final class ScopeCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowContext scope;
    public Object result;
    public ProxyHandler owner;
    public int label;
    public FlowController value;

    public ScopeCallContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JsEvaluator.evaluate(null, null, this);
    }
}
