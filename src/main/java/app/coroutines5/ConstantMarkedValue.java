/*
 * An Expression carrying FlowMarker whose evaluation always yields the JsBooleanLike it was built
 * with.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import app.flow3.JsBooleanLike;
import kotlin.coroutines.Continuation;

public final class ConstantMarkedValue extends Expression implements FlowMarker {
   public final JsBooleanLike value;

   public ConstantMarkedValue(JsBooleanLike value) {
      this.value = value;
   }

   @Override
   public final Object evaluate(FlowContext context, Continuation continuation) {
      // Never suspends, and the value is the same on every call whatever the context.
      return this.value;
   }
}
