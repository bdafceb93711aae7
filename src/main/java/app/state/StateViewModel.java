package app.state;

import androidx.lifecycle.y0_2;

import app.channel.EventChannel;

import app.compose.ComposeEffects;

import app.points.BackgroundTask;

import app.push3.PushViewModel;

import app.tasks.CoroutineLauncher;

import app.util.ChannelFactory;

import flow.ChannelFlows;
import flow.EventFlow;

import q2.k1_2;

public final class StateViewModel extends PushViewModel {
    public final k1_2 name;
    public final k1_2 loading;
    public final k1_2 email;
    public final k1_2 code;
    public final k1_2 message;
    public final EventChannel events;
    public final EventFlow state;

    public StateViewModel() {
        super(null, 1, null);
        this.name = ComposeEffects.w("");
        this.loading = ComposeEffects.w(Boolean.FALSE);
        this.email = ComposeEffects.w("");
        this.code = ComposeEffects.w("");
        this.message = ComposeEffects.w("");
        this.events = ChannelFactory.a(0, 7, null);
        // state is built from events, so events must be assigned first, or null would be passed
        // in.
        this.state = ChannelFlows.t(this.events);
        // The background task starts last, after every field it may read has been assigned.
        CoroutineLauncher.B(y0_2.h(this), null, new BackgroundTask(this, null, 21), 3);
    }
}
