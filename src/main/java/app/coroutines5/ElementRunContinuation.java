/*
 * A minimal continuation for the owner's run method that keeps only label and result. On resume it
 * stores the result, sets label's sign bit and calls run with null, false and null arguments.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ElementRunContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final GeoprocessingElementLambda owner;

   public ElementRunContinuation(GeoprocessingElementLambda owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, false, null, null, this);
   }
}
