package app.eval;

import java.util.List;

import app.motion.ResumableBlock;
import app.flow3.JsValue;
import app.flow3.UndefinedValue2;
import app.util.RuntimeBridge;
import app.util.ScopeRunner;
import app.util.ValueOperations;

/**
 * Wraps a body with no bound scope or arguments; equality and hash both follow the body, so equal
 * bodies give equal callables.
 */
public final class CallableImpl implements Invocable {
    public final mh.j_2 body;

    /**
     * Throws ClassCastException unless body is also an mh.j_2.
     */
    public CallableImpl(vh.q_2 body) {
        this.body = (mh.j_2) body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CallableImpl)) {
            return false;
        }
        mh.j_2 suspendLambda = this.body;
        mh.j_2 suspendLambda2 = ((CallableImpl) obj).body;
        return suspendLambda.equals(suspendLambda2);
    }

    @Override
    public final int hashCode() {
        return this.body.hashCode();
    }

    @Override
    public final Object getOwnProperty(FlowContext flowContext, mh.c_2 continuation) {
        return UndefinedValue2.UNDEFINED;
    }

    @Override
    public final String getType() {
        return "object";
    }

    @Override
    public final Object set(FlowContext flowContext, boolean z, mh.c_2 continuation) {
        return hh.w_2.c;
    }

    @Override
    public final Object toPrimitive(FlowContext flowContext) {
        return RuntimeBridge.createRuntimeWrapper(this, flowContext);
    }

    @Override
    public final Object assign(JsValue jsValue, FlowContext flowContext, kh.c_2 continuation) {
        return Boolean.TRUE;
    }

    @Override
    public final Object bind(JsValue jsValue, List list) {
        // Binding makes jsValue the scope and list the fixed arguments of a new ObjectValue.
        return new ObjectValue(jsValue, list, (vh.q_2) this.body);
    }

    @Override
    public final Object invokeWith(List list, FlowContext flowContext, kh.c_2 continuation) {
        // Calls the body directly with the caller's context, with no scope block around it.
        return ((vh.q_2) this.body).invoke(flowContext, list, continuation);
    }

    @Override
    public final Object invokeAsync(JsValue jsValue, List list, FlowContext flowContext, kh.c_2 continuation) {
        // Unlike invokeWith, runs the body inside a block scoped to jsValue.
        return ScopeRunner.runBlock$default(flowContext, jsValue, false, false, false, new ResumableBlock((vh.q_2) this.body, list, null), continuation, 30);
    }

    @Override
    public final String toString() {
        mh.j_2 suspendLambda = this.body;
        return "CallableImpl(body=" + suspendLambda + ")";
    }

    @Override
    public final Object put(JsValue jsValue, FlowContext flowContext, kh.c_2 continuation) {
        return ValueOperations.putValue(this, jsValue, flowContext, continuation);
    }

    @Override
    public final Object remove(JsValue jsValue, FlowContext flowContext, kh.c_2 continuation) {
        return ValueOperations.removeValue(this, jsValue, flowContext, continuation);
    }
}
