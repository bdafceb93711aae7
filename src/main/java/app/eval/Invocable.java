/*
 * A callable script value: bind pairs it with a value and arguments, invokeWith runs it on a
 * context, and invokeAsync adds a value.
 */
package app.eval;

import java.util.List;

import app.flow3.JsValue;

public interface Invocable extends JsValue {
    Object bind(JsValue jsValue, List list);

    Object invokeAsync(JsValue jsValue, List list, FlowContext flowContext, kotlin.coroutines.Continuation continuation);

    Object invokeWith(List list, FlowContext flowContext, kotlin.coroutines.Continuation continuation);
}
