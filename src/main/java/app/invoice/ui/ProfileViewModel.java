/*
 * Holds the user's profile as Compose state, and starts a background task in the view model's
 * scope as soon as the view model is created.
 */
package app.invoice.ui;


import runtime.ComposeEffects;

import app.coroutines3.SuspendTask;

import app.push3.PushViewModel;


import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.model.ProfileData;

public final class ProfileViewModel extends PushViewModel {
    public final MutableState profileState = ComposeEffects.w(null);

    public ProfileViewModel() {
        super(null, 1, null);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(this, null, 24));
    }

    public final ProfileData getProfile() {
        // Returns null until something stores a profile in profileState, so callers must handle
        // null.
        return (ProfileData) profileState.getValue();
    }
}
