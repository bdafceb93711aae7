package app.flow3;

import app.eval.FlowContext;

/**
 * Script value operations. Methods taking a continuation return Object so they can hand back a
 * suspension result.
 */
public interface JsValue {
    Object toPrimitive(FlowContext arg1);

    Object resolve(FlowContext arg1, mh.c_2 arg2);

    Object assign(JsValue arg1, FlowContext arg2, kh.Continuation arg3);

    String getType();

    Object put(JsValue arg1, FlowContext arg2, kh.Continuation arg3);

    Object remove(JsValue arg1, FlowContext arg2, kh.Continuation arg3);

    Object set(FlowContext arg1, boolean arg2, mh.c_2 arg3);
}
