/*
 * Holds the collector, the context, a name, an expression and an AssignHelper while the owner's
 * evaluate is suspended. invokeSuspend stores the resumed value, sets label's sign bit and
 * re-enters evaluate with a null context and itself.
 */
package app.coroutines5;

import app.eval.Expression;
import kotlinx.coroutines.flow.FlowCollector;
import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowCollector collector;
   public FlowContext context;
   public String name;
   public Expression expression;
   public final AssignExpression owner;
   public AssignHelper helper;

   public StringContinuation(AssignExpression owner, ContinuationImpl completion) {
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
