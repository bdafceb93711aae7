/*
 * Keeps a context and one saved object for the owner's process method across a suspension.
 * Resuming stores the result, sets label's sign bit and calls process with null for both inputs.
 */
package app.coroutines5;

import app.eval.FlowContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public FlowContext context;
   public Object saved;
   public final CameraDistanceChangedListener owner;

   public IndexContinuation(CameraDistanceChangedListener owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, null, this);
   }
}
