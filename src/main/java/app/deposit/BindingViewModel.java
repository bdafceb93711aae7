/*
 * View model for the binding list. On creation it starts DepositFlowCoroutine with code 2 in its
 * own scope. It holds the list UI state, which starts as an empty list, and exposes a rendezvous
 * channel wrapped as events.
 */
package app.deposit;


import app.push3.PushViewModel;



import flow.o_2;


import androidx.compose.runtime.MutableState;

public final class BindingViewModel extends PushViewModel {
    public final kotlinx.coroutines.channels.Channel channel;
    public final ki.d_2 events;
    public final MutableState uiState = runtime.ComposeEffects.mutableStateOf(kotlin.collections.EmptyList.INSTANCE);

    public BindingViewModel() {
        super(null, 1, null);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DepositFlowCoroutine(this, 2));
        // Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a collector
        // receives it, so no event is buffered or dropped.
        kotlinx.coroutines.channels.Channel eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.channel = eventChannel;
        this.events = o_2.t(eventChannel);
    }
}
