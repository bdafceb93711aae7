/*
 * Script values offer one context-only conversion, a type name, and continuation-passing
 * operations that resolve, assign, put, remove or set, each carried out under a FlowContext.
 */
package app.flow3;

import app.eval.FlowContext;

public interface JsValue {
    Object toPrimitive(FlowContext arg1);

    Object resolve(FlowContext arg1, kotlin.coroutines.jvm.internal.ContinuationImpl arg2);

    Object assign(JsValue arg1, FlowContext arg2, kotlin.coroutines.Continuation arg3);

    String getType();

    Object put(JsValue arg1, FlowContext arg2, kotlin.coroutines.Continuation arg3);

    Object remove(JsValue arg1, FlowContext arg2, kotlin.coroutines.Continuation arg3);

    Object set(FlowContext arg1, boolean arg2, kotlin.coroutines.jvm.internal.ContinuationImpl arg3);
}
