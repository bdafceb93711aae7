package app.flow3;

import app.eval.FlowContext;

/**
 * Adds own-property and lookup calls to JsValue. Both take a continuation.
 */
public interface JsObject extends JsValue {
    Object lookup(FlowContext arg1, kh.Continuation arg2);

    Object getOwn(JsValue arg1, FlowContext arg2, kh.Continuation arg3);
}
