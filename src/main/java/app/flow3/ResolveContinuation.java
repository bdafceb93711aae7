/*
 * Resume state for JsBooleanLike.resolveProperty on a fixed owner; on resumption it saves the
 * result and calls owner.resolveProperty again, passing back whatever that returns.
 */
package app.flow3;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final JsBooleanLike owner;

    public ResolveContinuation(JsBooleanLike jsBooleanLike, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = jsBooleanLike;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveProperty(null, null, null, this);
    }
}
