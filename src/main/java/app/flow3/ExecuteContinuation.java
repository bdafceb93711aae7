/*
 * Resume state for the static ProxyHandler.execute, saving two JsValue and FlowContext pairs and a
 * ProxyHandler reference; the constructor's owner is always the first argument on re-entry.
 */
package app.flow3;

import app.eval.FlowContext;

public final class ExecuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JsValue first;
    public FlowContext firstScope;
    public JsValue second;
    public FlowContext secondScope;
    public Object result;
    public final ProxyHandler owner;
    public ProxyHandler proxy;
    public int label;

    public ExecuteContinuation(ProxyHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null, so the saved pairs above must already hold what execute
        // needs.
        return ProxyHandler.execute(owner, null, null, null, this);
    }
}
