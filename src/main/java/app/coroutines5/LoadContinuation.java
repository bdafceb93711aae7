/*
 * State for the owner's load method during a suspension, including a second, mutable
 * FetchContinuation2 reference and two saved objects. On resume it stores the result, sets label's
 * sign bit and re-enters load with null arguments.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public int label;
   public Object firstSaved;
   public Object secondSaved;
   public Object result;
   public FetchContinuation2 loader;
   public final FetchContinuation2 owner;

   public LoadContinuation(FetchContinuation2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, null, null, null, this);
   }
}
