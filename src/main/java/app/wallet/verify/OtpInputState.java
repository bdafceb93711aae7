/*
 * Holds the state of an OTP entry screen: text starts empty and isEnabled starts true, both as
 * Compose state so reads recompose on change. events is a rendezvous channel whose senders suspend
 * until collected, and eventFlow is derived from it.
 */
package app.wallet.verify;

import app.push3.PushViewModel;

import kotlinx.coroutines.channels.Channel;

import flow.d_2;
import flow.o_2;


import androidx.compose.runtime.MutableState;

public final class OtpInputState extends PushViewModel {

    public final Channel events = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    public final d_2 eventFlow = o_2.t(events);
    public final MutableState isEnabled = runtime.ComposeEffects.mutableStateOf(Boolean.TRUE);
    public final MutableState text = runtime.ComposeEffects.mutableStateOf("");

    public OtpInputState() {
        super(null, 1, null);
    }
}
