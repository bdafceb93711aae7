/*
 * Saves a context and a value for the owner's evaluate while it is suspended. invokeSuspend
 * records the resumed value, sets label's sign bit and calls evaluate again with a null context.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpreadEvaluateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public JsValue value;
   public final SpreadExpression owner;

   public SpreadEvaluateContinuation(SpreadExpression owner, ContinuationImpl completion) {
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
