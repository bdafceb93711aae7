/*
 * Keeps the context, a value, a name, an expression and three saved objects for the owner's assign
 * method while it is suspended. invokeSuspend stores the resumed value, sets label's sign bit and
 * calls assign again with six null arguments.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import app.flow3.JsValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiArgContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public JsValue value;
   public Object firstSaved;
   public String name;
   public Expression expression;
   public Object secondSaved;
   public Object thirdSaved;
   public final AssignHelper owner;

   public MultiArgContinuation(AssignHelper owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.assign(null, null, null, null, null, null, this);
   }
}
