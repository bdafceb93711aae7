package app.login2;

import app.push3.PushViewModel;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.util.z5_2;

import q2.k1_2;

public final class MainViewModel extends PushViewModel {
    public final j_2 eventChannel;
    public final d_2 events;
    public final k1_2 dismissed;
    public final k1_2 busy;
    public final k1_2 ready;
    public final k1_2 searchText = q2.c_2.w("");
    public final k1_2 sortText = q2.c_2.w("");
    public final k1_2 hintText = q2.c_2.w("");

    public MainViewModel() {
        super(null, 1, null);
        // dismissed, busy and ready all start false. The three text states above start as empty
        // strings.
        Boolean initial = Boolean.FALSE;
        dismissed = q2.c_2.w(initial);
        busy = q2.c_2.w(initial);
        ready = q2.c_2.w(initial);
        eventChannel = z5_2.a(0, 7, null);
        // events is built from eventChannel, so the channel must be created first.
        events = o_2.t(eventChannel);
    }
}
