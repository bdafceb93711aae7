package app.session;

import app.push3.PushViewModel;

import q2.k1_2;

public final class StateHolderViewModel extends PushViewModel {
   /**
    * The state starts as null until something sets it.
    */
   public final k1_2 state = q2.c_2.w(null);

   public StateHolderViewModel() {
      super(null, 1, null);
   }
}
