/*
 * Holds the context, a value and a second GeoprocessingElementLambda reference for the owner's
 * process method while it is suspended. invokeSuspend saves the result, sets label's sign bit and
 * calls process with four null arguments.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public JsValue value;
   public GeoprocessingElementLambda element;
   public final GeoprocessingElementLambda owner;

   public SourceContinuation(GeoprocessingElementLambda owner, ContinuationImpl completion) {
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
