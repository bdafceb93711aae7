/*
 * Pairs a list of items with a suspending collect operation that takes a value, a collector, a
 * context and a sink.
 */
package app.coroutines5;

import kotlinx.coroutines.flow.FlowCollector;
import app.eval.FlowContext;
import app.eval.FlowSink;
import app.flow3.JsValue;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ListSource {
   List items();

   Object collect(JsValue value, FlowCollector collector, FlowContext context, FlowSink sink, ContinuationImpl continuation);
}
