/*
 * Wraps a suspendable three-argument body as a callable script value that reports type "object",
 * has no own properties and equals another wrapper only when the bodies are equal. invokeWith
 * calls the body directly with the context and argument list, and invokeAsync runs it inside a
 * ScopeRunner block under the given value. bind captures a value and an argument list into an
 * ObjectValue over the same body for later calls. put and remove delegate to ValueOperations,
 * passing this wrapper along.
 */
package app.eval;

import java.util.List;

import app.motion.ResumableBlock;
import app.flow3.JsValue;
import app.flow3.UndefinedValue2;
import app.util.RuntimeBridge;
import app.util.ScopeRunner;
import app.util.ValueOperations;

public final class CallableImpl implements Invocable {
    /**
     * Stored as SuspendLambda but cast back to Function3 whenever it is called or handed on.
     */
    public final kotlin.coroutines.jvm.internal.SuspendLambda body;

    /**
     * Throws ClassCastException unless body is also an kotlin.coroutines.jvm.internal.SuspendLambda.
     */
    public CallableImpl(kotlin.jvm.functions.Function3 body) {
        this.body = (kotlin.coroutines.jvm.internal.SuspendLambda) body;
    }

    @Override
    public final boolean equals(Object obj) {
        // Also rejects null and ObjectValue, so a bound copy never equals the wrapper it came
        // from.
        if (!(obj instanceof CallableImpl)) {
            return false;
        }
        kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda = this.body;
        kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda2 = ((CallableImpl) obj).body;
        return suspendLambda.equals(suspendLambda2);
    }

    @Override
    public final int hashCode() {
        return this.body.hashCode();
    }

    @Override
    public final Object getOwnProperty(FlowContext flowContext, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return UndefinedValue2.UNDEFINED;
    }

    @Override
    public final String getType() {
        return "object";
    }

    @Override
    public final Object set(FlowContext flowContext, boolean z, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final Object toPrimitive(FlowContext flowContext) {
        return RuntimeBridge.createRuntimeWrapper(this, flowContext);
    }

    @Override
    public final Object assign(JsValue jsValue, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        return Boolean.TRUE;
    }

    @Override
    public final Object bind(JsValue jsValue, List list) {
        // The given value becomes the ObjectValue's scope and the list its stored arguments; this
        // wrapper is left unchanged.
        return new ObjectValue(jsValue, list, (kotlin.jvm.functions.Function3) this.body);
    }

    @Override
    public final Object invokeWith(List list, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        // No scope is set up: the body gets context, arguments and continuation in that order, and
        // its result, a value or a suspension marker, is returned as is.
        return ((kotlin.jvm.functions.Function3) this.body).invoke(flowContext, list, continuation);
    }

    @Override
    public final Object invokeAsync(JsValue jsValue, List list, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        return ScopeRunner.runBlock$default(flowContext, jsValue, false, false, false, new ResumableBlock((kotlin.jvm.functions.Function3) this.body, list, null), continuation, 30);
    }

    @Override
    public final String toString() {
        kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda = this.body;
        return "CallableImpl(body=" + suspendLambda + ")";
    }

    @Override
    public final Object put(JsValue jsValue, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        return ValueOperations.putValue(this, jsValue, flowContext, continuation);
    }

    @Override
    public final Object remove(JsValue jsValue, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        return ValueOperations.removeValue(this, jsValue, flowContext, continuation);
    }
}
