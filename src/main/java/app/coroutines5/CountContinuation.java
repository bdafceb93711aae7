/*
 * Saved state for the owner's count method across a suspension, holding the index, the count and
 * the context. invokeSuspend records the resumed value, sets label's sign bit and calls count
 * again with a null input and itself.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
   public int label;
   public int index;
   public int count;
   public Object result;
   public FlowContext context;
   public final HgBindingOTPVerifySerializer owner;

   public CountContinuation(HgBindingOTPVerifySerializer owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.count(null, this);
   }
}
