/*
 * Holds three text inputs and an event channel, exposes the channel to observers as eventFlow, and
 * overrides the verify and dismiss actions from OTPViewModel so that each hands a block to the
 * view model's scope.
 */
package app.coroutines3;

import androidx.lifecycle.ViewModelKt;

import app.provider.LaunchBlock;

import app.tasks.f0_2;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.util.z5_2;

import otp.OTPViewModel;

public final class HomeViewModel extends OTPViewModel {
   public String firstInput = "";
   public String secondInput = "";
   public String thirdInput = "";
   public final j_2 eventChannel = z5_2.a(0, 7, null);
   public final d_2 eventFlow;

   public HomeViewModel() {
      // Field initializers run before this body, so eventChannel already exists when eventFlow is
      // derived from it.
      this.eventFlow = o_2.t(this.eventChannel);
   }

   @Override
   public final void verify() {
      String number = (String)this.mobileInput.getValue();
      f0_2.B(ViewModelKt.getViewModelScope(this), null, new LaunchBlock(this, number, null, 16), 3);
   }

   @Override
   public final void dismiss() {
      f0_2.B(ViewModelKt.getViewModelScope(this), null, new HomeViewModel$dismiss$1(this, null, 0), 3);
   }
}
