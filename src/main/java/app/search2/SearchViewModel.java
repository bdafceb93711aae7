/*
 * Search screen state: a query that starts empty, a selection that starts null, and a rendezvous
 * channel, whose sends suspend until received, exposed through countState.
 */
package app.search2;

import app.push3.PushViewModel;

import kotlinx.coroutines.channels.Channel;

import flow.d_2;
import flow.o_2;


import androidx.compose.runtime.MutableState;

public final class SearchViewModel extends PushViewModel {
    /**
     * Field initializers run after the super call and before the constructor body, so query and
     * selected exist before the channel is made.
     */
    public final MutableState query = runtime.ComposeEffects.mutableStateOf("");
    public final MutableState selected = runtime.ComposeEffects.mutableStateOf(null);
    public final Channel count;
    public final d_2 countState;

    public SearchViewModel() {
        super(null, 1, null);
        Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.count = channel;
        this.countState = o_2.t(channel);
    }
}
