/*
 * Suspension state for DoubleCalc.calcScaled, keeping a double, the context and a JsValue.
 * invokeSuspend saves the resumed value, sets label's sign bit and re-enters calcScaled, passing
 * null for all three other arguments.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import app.util.DoubleCalc;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoubleContinuationB extends ContinuationImpl {
   public int label;
   public double number;
   public Object result;
   public FlowContext context;
   public JsValue value;

   public DoubleContinuationB(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DoubleCalc.calcScaled(null, null, null, this);
   }
}
