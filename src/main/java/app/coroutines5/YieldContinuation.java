/*
 * Keeps the context for the owner's evaluate across a suspension. On resume it stores the result,
 * sets label's sign bit and calls evaluate with a null context and itself.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class YieldContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public final YieldHelper owner;

   public YieldContinuation(YieldHelper owner, ContinuationImpl completion) {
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
