/*
 * Extends JsValue with two continuation-taking lookups, each given a FlowContext.
 */
package app.flow3;

import app.eval.FlowContext;

public interface JsObject extends JsValue {
    Object lookup(FlowContext arg1, kotlin.coroutines.Continuation arg2);

    Object getOwn(JsValue arg1, FlowContext arg2, kotlin.coroutines.Continuation arg3);
}
