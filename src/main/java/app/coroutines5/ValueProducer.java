/*
 * A suspendable source of a value, computed from a scope and a context.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.eval.FlowScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ValueProducer {
   Object produce(FlowScope scope, FlowContext context, ContinuationImpl continuation);
}
