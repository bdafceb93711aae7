/*
 * Saves a context and one object for the owner's process method across a suspension. invokeSuspend
 * records the resumed value, sets label's sign bit and calls process with three null inputs.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
   public int label;
   public Object saved;
   public final SetFeePayment owner;
   public FlowContext context;
   public Object result;

   public RunContinuation(SetFeePayment owner, ContinuationImpl completion) {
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
