/*
 * A minimal continuation for the owner's evaluate that keeps only label and result. On resume it
 * stores the result, sets label's sign bit and re-enters evaluate with a null context.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchEvaluateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final PointShopSearchCompanion owner;

   public SearchEvaluateContinuation(PointShopSearchCompanion owner, ContinuationImpl completion) {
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
