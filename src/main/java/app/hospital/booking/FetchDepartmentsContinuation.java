/*
 * Keeps the suspended state of BookingViewModel.loadAvailableDates (last result, state label and a
 * saved Function1) and re-enters that method with itself when resumed.
 */
package app.hospital.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class FetchDepartmentsContinuation extends ContinuationImpl {
   public Object result;
   public final BookingViewModel viewModel;
   public int stateLabel;
   public Function1 block;

   public FetchDepartmentsContinuation(BookingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit, leaving the lower label bits untouched.
      this.stateLabel |= Integer.MIN_VALUE;
      return BookingViewModel.loadAvailableDates(this.viewModel, null, this);
   }
}
