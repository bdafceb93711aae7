/*
 * Suspension state for DoubleCalc.calc, in which a double and two saved objects outlive the pause.
 * invokeSuspend saves the result, sets label's sign bit and re-enters calc with null inputs.
 */
package app.coroutines5;

import app.util.DoubleCalc;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoubleContinuation extends ContinuationImpl {
   public int label;
   public double number;
   public Object result;
   public Object firstSaved;
   public Object secondSaved;

   public DoubleContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DoubleCalc.calc(null, null, null, this);
   }
}
