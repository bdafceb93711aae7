/*
 * Holds two contexts for the owner's evaluate while it is suspended; this class and
 * YieldContinuation both resume the same owner type's evaluate. Resuming stores the result, sets
 * label's sign bit and re-enters it.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class YieldEvaluateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public FlowContext otherContext;
   public final YieldHelper owner;

   public YieldEvaluateContinuation(YieldHelper owner, ContinuationImpl completion) {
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
