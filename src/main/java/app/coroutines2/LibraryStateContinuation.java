/*
 * Carries the suspended state of LibraryModel.loadState between suspension and resume.
 * invokeSuspend records the resume value in result and calls loadState again with this same
 * continuation.
 */
package app.coroutines2;

import app.callbacks.Completion;
import app.panels.PanelEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryStateContinuation extends ContinuationImpl {
   public PanelEntry entry;
   public Object result;
   public int flowState;
   public final LibraryModel viewModel;
   public String paint;
   public boolean isFirstLoad;

   public LibraryStateContinuation(LibraryModel viewModel, Completion completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed before re-entering the suspend function
      this.flowState |= Integer.MIN_VALUE;
      // Every resume re-enters with false as the first argument.
      return this.viewModel.loadState(false, this);
   }
}
