package app.wallet.verify;

import app.push3.PushViewModel;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.util.z5_2;

import androidx.compose.runtime.MutableState;

public final class OtpInputState extends PushViewModel {

    public final j_2 events = z5_2.a(0, 7, null);

    public final d_2 eventFlow = o_2.t(events);
    /**
     * Input starts enabled, with empty text.
     */
    public final MutableState isEnabled = runtime.ComposeEffects.mutableStateOf(Boolean.TRUE);
    public final MutableState text = runtime.ComposeEffects.mutableStateOf("");

    public OtpInputState() {
        super(null, 1, null);
    }
}
