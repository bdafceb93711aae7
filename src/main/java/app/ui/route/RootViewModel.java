/*
 * View model holding five boolean Compose states, all starting false, plus an event channel that
 * is exposed as a flow through o_2.t. isConfirmed reads the confirmed state, and StateCheckLambda
 * combines ready, allowed and confirmed.
 */
package app.ui.route;

import app.push3.PushViewModel;

import kotlinx.coroutines.channels.Channel;

import flow.o_2;


import androidx.compose.runtime.MutableState;

public final class RootViewModel extends PushViewModel {
    public final MutableState busy;
    public final MutableState ready;
    public final MutableState confirmed;
    public final MutableState allowed;
    public final MutableState shown;
    public final Channel events;
    public final ki.d_2 eventFlow;

    public RootViewModel() {
        super(null, 1, null);
        Boolean bool = Boolean.FALSE;
        this.busy = runtime.ComposeEffects.mutableStateOf(bool);
        this.ready = runtime.ComposeEffects.mutableStateOf(bool);
        this.confirmed = runtime.ComposeEffects.mutableStateOf(bool);
        this.allowed = runtime.ComposeEffects.mutableStateOf(bool);
        this.shown = runtime.ComposeEffects.mutableStateOf(bool);
        // Capacity 0 makes a rendezvous channel: with SUSPEND, each send waits until a collector
        // receives it, so no events are buffered.
        this.events = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.eventFlow = o_2.t(this.events);
    }

    public final boolean isConfirmed() {
        return (Boolean) this.confirmed.getValue();
    }
}
