/*
 * A callable script value that pairs a body with a captured scope and argument list, reporting
 * type "object" and no own properties. invokeWith runs a ResumableBlock over this object and the
 * given list through ScopeRunner under the captured scope. invokeAsync first joins the given list
 * with the stored arguments via hh.p_2.d0 and then calls invokeWith. bind returns a new
 * ObjectValue over the same scope and body, so this one stays unchanged.
 */
package app.eval;

import java.util.ArrayList;
import java.util.List;

import app.motion.ResumableBlock;
import app.flow3.JsValue;
import app.flow3.UndefinedValue2;
import app.util.RuntimeBridge;
import app.util.ScopeRunner;
import app.util.ValueOperations;

public final class ObjectValue implements Invocable {
    public final List args;
    public final kotlin.coroutines.jvm.internal.SuspendLambda body;
    public final JsValue scope;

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

    /**
     * The cast throws ClassCastException unless body is also an kotlin.coroutines.jvm.internal.SuspendLambda.
     */
    public ObjectValue(JsValue jsValue, List args, kotlin.jvm.functions.Function3 body) {
        this.scope = jsValue;
        this.args = args;
        this.body = (kotlin.coroutines.jvm.internal.SuspendLambda) body;
    }

    @Override
    public final Object assign(JsValue jsValue, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        return Boolean.TRUE;
    }

    @Override
    public final Object bind(JsValue jsValue, List list) {
        // The list argument comes before the stored args in the call to hh.p_2.d0, and the given
        // value is not used; the scope stays the captured one.
        ArrayList combined = hh.p_2.d0(list, this.args);
        return new ObjectValue(this.scope, combined, (kotlin.jvm.functions.Function3) this.body);
    }

    @Override
    public final Object invokeWith(List list, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        // The block wraps this object, not the bare body, with the given list only; the stored
        // args are added by invokeAsync before it calls here.
        return ScopeRunner.runBlock$default(flowContext, this.scope, false, false, false, new ResumableBlock(this, list, null, 16), continuation, 30);
    }

    @Override
    public final Object invokeAsync(JsValue jsValue, List list, FlowContext flowContext, kotlin.coroutines.Continuation continuation) {
        return invokeWith(hh.p_2.d0(list, this.args), flowContext, continuation);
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
