/*
 * Continuation state for a suspend call in ProfileViewModel.execute: it keeps the resumed result,
 * a label and a block, and on resume it re-enters execute with itself.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class DeferredContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Function1 block;
   public final ProfileViewModel viewModel;

   public DeferredContinuation(ProfileViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object o) {
      this.result = o;
      // Sets the sign bit of label before re-entering execute and keeps the lower bits.
      this.label |= Integer.MIN_VALUE;
      return ProfileViewModel.execute(this.viewModel, null, this);
   }
}
