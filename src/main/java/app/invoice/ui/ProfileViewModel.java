package app.invoice.ui;

import androidx.lifecycle.y0_2;

import app.compose.ComposeEffects;

import app.coroutines3.SuspendTask;

import app.push3.PushViewModel;

import app.tasks.CoroutineLauncher;

import q2.k1_2;

import tw.gov.dordador.imc.newtaipay.model.ProfileData;

public final class ProfileViewModel extends PushViewModel {
    /**
     * Starts as null until loaded, so getProfile may return null and callers must check it.
     */
    public final k1_2 profileState = ComposeEffects.w(null);

    public ProfileViewModel() {
        super(null, 1, null);
        CoroutineLauncher.B(y0_2.h(this), null, new SuspendTask(this, null, 24), 3);
    }

    public final ProfileData getProfile() {
        return (ProfileData) profileState.getValue();
    }
}
