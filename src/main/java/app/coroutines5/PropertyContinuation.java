/*
 * Keeps a value and a context across a suspension of the owner's property method. invokeSuspend
 * stores the result, sets label's sign bit and calls property again with a null first argument.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PropertyContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public JsValue value;
   public FlowContext context;
   public final InObjectOperator owner;

   public PropertyContinuation(InObjectOperator owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.property(null, this);
   }
}
