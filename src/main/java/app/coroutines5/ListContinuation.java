/*
 * The state of a suspended evaluate on the owner, in which the context, three lists, an
 * expression, an index and a count are kept. Resuming saves the result, sets label's sign bit and
 * re-enters evaluate with a null context.
 */
package app.coroutines5;

import app.eval.Expression;
import app.eval.FlowContext;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
   public int label;
   public FlowContext context;
   public Object result;
   public final ListExpression owner;
   public int index;
   public List firstList;
   public List secondList;
   public Expression expression;
   public int count;
   public List thirdList;

   public ListContinuation(ListExpression owner, ContinuationImpl completion) {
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
