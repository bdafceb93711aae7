/*
 * One suspendable operation on a value, an extra argument, a context and a sink.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.eval.FlowSink;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ValueAction {
   Object apply(JsValue value, Object argument, FlowContext context, FlowSink sink, ContinuationImpl continuation);
}
