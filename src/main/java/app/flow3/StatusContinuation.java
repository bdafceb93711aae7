/*
 * Resume state for the static JsBooleanLike.coerce; invokeSuspend declares ReferenceErrorValue as
 * thrown, so callers must allow for it.
 */
package app.flow3;

public final class StatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    public StatusContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws ReferenceErrorValue {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return JsBooleanLike.coerce(false, null, null, this);
    }
}
