package app.deposit;

import androidx.lifecycle.y0_2;

import app.push3.PushViewModel;


import app.tasks.f0_2;

import flow.o_2;

import app.util.z5_2;

import androidx.compose.runtime.MutableState;

public final class BindingViewModel extends PushViewModel {
    public final ji.j_2 channel;
    public final ki.d_2 events;
    public final MutableState uiState = runtime.ComposeEffects.mutableStateOf(kotlin.collections.EmptyList.INSTANCE);

    public BindingViewModel() {
        super(null, 1, null);
        // This launches before channel and events are set, so any part that runs at once would
        // find them null.
        f0_2.B(y0_2.h(this), null, new DepositFlowCoroutine(this, null, 2), 3);
        ji.j_2 eventChannel = z5_2.a(0, 7, null);
        this.channel = eventChannel;
        this.events = o_2.t(eventChannel);
    }
}
