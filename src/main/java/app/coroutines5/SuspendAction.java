/*
 * A suspendable run over two scopes and a context, with a description and an enabled switch.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.eval.FlowScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendAction {
   Object run(FlowScope firstScope, FlowScope secondScope, FlowContext context, ContinuationImpl continuation);

   String describe();

   boolean isEnabled();
}
