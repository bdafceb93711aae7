/*
 * PushViewModel subclass holding an item list, a Compose state that starts as null, and an event
 * channel from which scope is built.
 */
package app.event3;

import java.util.ArrayList;

import app.push3.PushViewModel;

import q2.h1_2;
import androidx.compose.runtime.MutableState;

public final class EventState extends PushViewModel {
    public final h1_2 state = new h1_2(0);
    public final MutableState flow = runtime.ComposeEffects.mutableStateOf(null);
    public final ArrayList items = new ArrayList();
    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a receiver takes
     * the element.
     */
    public final kotlinx.coroutines.channels.Channel events = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    public final ki.d_2 scope = ki.o_2.t(events);

    public EventState() {
        super(null, 1, null);
    }
}
