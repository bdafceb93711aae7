/*
 * A continuation holding only label and result for the owner's process method. On resume it
 * records the result, sets label's sign bit and calls process with four null arguments.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NumericProcessContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final NumericElementLambda owner;

   public NumericProcessContinuation(NumericElementLambda owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, null, null, this);
   }
}
