/*
 * An Expression whose evaluate returns the JsValue given at construction, every time.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.Continuation;

public final class ConstantValue2 extends Expression {
   public final JsValue value;

   public ConstantValue2(JsValue value) {
      this.value = value;
   }

   @Override
   public final Object evaluate(FlowContext context, Continuation continuation) {
      // Never suspends and ignores the context.
      return this.value;
   }
}
