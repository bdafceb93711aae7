/*
 * Screen state for a form with name, email and code fields, a loading flag and a message, plus an
 * event flow and a background task started on creation.
 */
package app.state;


import app.channel.EventChannel;

import runtime.ComposeEffects;

import app.points.BackgroundTask;

import app.push3.PushViewModel;


import app.util.ChannelFactory;

import flow.ChannelFlows;
import flow.EventFlow;

import androidx.compose.runtime.MutableState;

public final class StateViewModel extends PushViewModel {
    public final MutableState name;
    public final MutableState loading;
    public final MutableState email;
    public final MutableState code;
    public final MutableState message;
    public final EventChannel events;
    public final EventFlow state;

    public StateViewModel() {
        super(null, 1, null);
        // The text fields start empty and loading starts false, so the screen begins idle.
        this.name = ComposeEffects.w("");
        this.loading = ComposeEffects.w(Boolean.FALSE);
        this.email = ComposeEffects.w("");
        this.code = ComposeEffects.w("");
        this.message = ComposeEffects.w("");
        this.events = ChannelFactory.a(0, 7, null);
        this.state = ChannelFlows.t(this.events);
        // The launch comes after every field is assigned because the task receives this, and on
        // the immediate main dispatcher it may start before the constructor returns.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundTask(this, null, 21));
    }
}
