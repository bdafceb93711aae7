/*
 * Saves the context, a SpreadHelper and two expressions for the owner's evaluate across a
 * suspension. invokeSuspend records the resumed value, sets label's sign bit and re-enters
 * evaluate with a null context.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public SpreadHelper spread;
   public Expression firstExpression;
   public Expression secondExpression;
   public final IndexAssignment owner;

   public PairContinuation(IndexAssignment owner, ContinuationImpl completion) {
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
