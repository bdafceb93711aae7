/*
 * Screen state for a Compose UI: three Boolean flags that start false, three text values, and an
 * event stream. The stream is built from eventChannel in the constructor, so both fields are set
 * before the model is used.
 */
package app.login2;

import app.push3.PushViewModel;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.util.z5_2;

import androidx.compose.runtime.MutableState;

public final class MainViewModel extends PushViewModel {
    public final j_2 eventChannel;
    public final d_2 events;
    public final MutableState dismissed;
    public final MutableState busy;
    public final MutableState ready;
    public final MutableState searchText = runtime.ComposeEffects.mutableStateOf("");
    public final MutableState sortText = runtime.ComposeEffects.mutableStateOf("");
    public final MutableState hintText = runtime.ComposeEffects.mutableStateOf("");

    public MainViewModel() {
        super(null, 1, null);
        Boolean initial = Boolean.FALSE;
        // All three flags share the same Boolean.FALSE start value.
        dismissed = runtime.ComposeEffects.mutableStateOf(initial);
        busy = runtime.ComposeEffects.mutableStateOf(initial);
        ready = runtime.ComposeEffects.mutableStateOf(initial);
        eventChannel = z5_2.a(0, 7, null);
        // events is derived from eventChannel, so whatever is sent on the channel is seen through
        // events.
        events = o_2.t(eventChannel);
    }
}
