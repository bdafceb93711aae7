/*
 * Screen state for a login view: two Compose states for query and filter that start as empty
 * strings, a lazily built value, and a channel whose contents are exposed through countState.
 */
package app.login;

import app.push3.PushViewModel;

import app.render.LazyInitializer;

import kotlinx.coroutines.channels.Channel;

import flow.d_2;
import flow.o_2;



import androidx.compose.runtime.MutableState;

public final class LoginViewModel extends PushViewModel {
    public final kotlin.Lazy lazyValue;
    public final MutableState query;
    public final MutableState filter;
    public final Channel count;
    public final d_2 countState;

    public LoginViewModel() {
        super(null, 1, null);
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(new LazyInitializer(14));
        this.lazyValue = lazy;
        this.query = runtime.ComposeEffects.mutableStateOf("");
        this.filter = runtime.ComposeEffects.mutableStateOf("");
        // Capacity 0 with SUSPEND makes a rendezvous channel, where each send waits until a
        // receiver takes the value.
        Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.count = channel;
        this.countState = o_2.t(channel);
    }
}
