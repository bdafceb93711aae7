/*
 * A continuation for the owner's evaluate that saves only label and the resumed result.
 * invokeSuspend stores the result, sets label's sign bit and calls evaluate again with a null
 * context.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetailEvaluateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PointShopDetailCompanion owner;

   public DetailEvaluateContinuation(PointShopDetailCompanion owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.evaluate(null, this);
   }
}
