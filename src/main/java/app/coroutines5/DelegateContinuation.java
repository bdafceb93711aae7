/*
 * Keeps the context, the failure info and a value for the owner's evaluate while it is suspended.
 * On resume it stores the result, sets label's sign bit and re-enters evaluate, passing null for
 * the context.
 */
package app.coroutines5;

import app.eval.FlowContext;
import app.flow3.FailureInfo;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ExportExpr owner;
   public FlowContext context;
   public FailureInfo failure;
   public JsValue value;

   public DelegateContinuation(ExportExpr owner, ContinuationImpl completion) {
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
