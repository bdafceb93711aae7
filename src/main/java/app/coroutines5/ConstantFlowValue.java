/*
 * An Expression that always yields the same JsBooleanLike, tagged with FlowMarker.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import app.flow3.JsBooleanLike;
import kotlin.coroutines.Continuation;

public final class ConstantFlowValue extends Expression implements FlowMarker {
   public final JsBooleanLike value;

   public ConstantFlowValue(JsBooleanLike value) {
      this.value = value;
   }

   @Override
   public final Object evaluate(FlowContext context, Continuation continuation) {
      // Returns at once without suspending and ignores both the context and the continuation.
      return this.value;
   }
}
