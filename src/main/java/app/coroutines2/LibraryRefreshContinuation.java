/*
 * Carries the suspended state of BookViewModel.loadBookData between suspension and resume.
 * invokeSuspend records the resume value and calls loadBookData again with this same continuation.
 */
package app.coroutines2;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryRefreshContinuation extends ContinuationImpl {
   public Object cloudId;
   public int centerPoint;
   public Function1 callback;
   public final BookViewModel viewModel;

   public LibraryRefreshContinuation(BookViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value is kept here for the re-entered loadBookData to read.
      this.cloudId = result;
      // marks the continuation as resumed before re-entering the suspend function
      this.centerPoint |= Integer.MIN_VALUE;
      return this.viewModel.loadBookData((Function1)null, this);
   }
}
