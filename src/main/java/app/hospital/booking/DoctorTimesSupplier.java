/*
 * Acts as a no-argument callback for BookingViewModel whose behaviour depends on kind: kind 0
 * starts the initial data load in the view model's scope and returns Unit, and every other kind
 * reads the currently selected date and returns its OPD time list.
 */
package app.hospital.booking;

import androidx.lifecycle.ViewModelKt;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableDate;
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTime;

public final class DoctorTimesSupplier implements Function0 {
   public final int kind;
   public final BookingViewModel viewModel;

   public DoctorTimesSupplier(BookingViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      List<DoctorAvailableTime> opdTimes;
      switch (this.kind) {
         case 0:
            BookingViewModel model = this.viewModel;
            // Started with the default start mode, so the load runs on its own and invoke returns
            // Unit before it finishes.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BookingViewModel$loadInitialData$1(model, null, 0));
            result = Unit.INSTANCE;
            break;
         default:
            DoctorAvailableDate selectedDate = (DoctorAvailableDate)this.viewModel.selectedDate.getValue();
            if (selectedDate != null) {
               opdTimes = selectedDate.getOpdTimes();
            } else {
               opdTimes = null;
            }

            List times = opdTimes;
            // A missing selected date and a date without times both fall back to an empty list, so
            // callers never receive null here.
            if (opdTimes == null) {
               times = EmptyList.INSTANCE;
            }

            result = times;
      }

      return result;
   }
}
