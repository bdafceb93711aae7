/*
 * A PushViewModel that adds one observable Compose state, starting as null, for callers to read
 * and set.
 */
package app.session;

import app.push3.PushViewModel;

import androidx.compose.runtime.MutableState;

public final class StateHolderViewModel extends PushViewModel {
   public final MutableState state = runtime.ComposeEffects.mutableStateOf(null);

   public StateHolderViewModel() {
      super(null, 1, null);
   }
}
