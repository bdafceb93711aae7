package app.ui.route;

import app.push3.PushViewModel;

import ji.j_2;

import flow.o_2;

import app.util.z5_2;

import q2.k1_2;

public final class RootViewModel extends PushViewModel {
    public final k1_2 busy;
    public final k1_2 ready;
    public final k1_2 confirmed;
    public final k1_2 allowed;
    public final k1_2 shown;
    public final j_2 events;
    public final ki.d_2 eventFlow;

    public RootViewModel() {
        super(null, 1, null);
        // All five state holders start out false.
        Boolean bool = Boolean.FALSE;
        this.busy = q2.c_2.w(bool);
        this.ready = q2.c_2.w(bool);
        this.confirmed = q2.c_2.w(bool);
        this.allowed = q2.c_2.w(bool);
        this.shown = q2.c_2.w(bool);
        this.events = z5_2.a(0, 7, null);
        // eventFlow is built from events, so it must be assigned after events.
        this.eventFlow = o_2.t(this.events);
    }

    /**
     * Reads the current value of confirmed.
     */
    public final boolean isConfirmed() {
        return (Boolean) this.confirmed.getValue();
    }
}
