/*
 * Keeps a context and a GeoprocessingElementLambda for the owner's evaluate across a suspension.
 * On resume it stores the result, sets label's sign bit and re-enters evaluate with a null
 * context.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEvaluateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public GeoprocessingElementLambda element;
   public final SourceHelper owner;

   public SourceEvaluateContinuation(SourceHelper owner, ContinuationImpl completion) {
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
