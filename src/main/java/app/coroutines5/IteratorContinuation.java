/*
 * Holds a context and an iterator while the owner's process method is suspended. invokeSuspend
 * keeps the resumed value, sets label's sign bit and re-enters process with null for its three
 * inputs.
 */
package app.coroutines5;

import app.eval.FlowContext;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
   public int label;
   public FlowContext context;
   public Object result;
   public Iterator iterator;
   public final SubmitPayment owner;

   public IteratorContinuation(SubmitPayment owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, null, this);
   }
}
