/*
 * Resume state for ObjectProperty.set on a fixed owner; resuming stores the incoming result, marks
 * the object as resuming and calls owner.set again with this continuation.
 */
package app.flow3;

public final class ProxyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ObjectProperty owner;

    public ProxyContinuation(app.flow3.ObjectProperty objectProperty, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = objectProperty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.set(null, null, this);
    }
}
