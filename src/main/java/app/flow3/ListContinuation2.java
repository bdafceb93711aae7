/*
 * Resume state for BuiltinObject.constructBuiltin that also saves a List; the owner set at
 * construction is the object whose constructBuiltin is re-entered on resumption.
 */
package app.flow3;

import java.util.List;

public final class ListContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BuiltinObject owner;
    public List items;

    public ListContinuation2(BuiltinObject builtinObject, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = builtinObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.constructBuiltin(null, null, this);
    }
}
