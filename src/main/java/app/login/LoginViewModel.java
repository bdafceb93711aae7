package app.login;

import app.push3.PushViewModel;

import app.render.LazyInitializer;

import ji.j_2;

import flow.d_2;
import flow.o_2;

import app.ui5.se;

import app.util.z5_2;

import q2.c_2;
import q2.k1_2;

public final class LoginViewModel extends PushViewModel {
    public final gh.q_2 lazyValue;
    public final k1_2 query;
    public final k1_2 filter;
    public final j_2 count;
    public final d_2 countState;

    /**
     * lazyValue is built first, from LazyInitializer kind 14. query and filter each start from
     * their own empty string.
     */
    public LoginViewModel() {
        super(null, 1, null);
        gh.q_2 lazy = se.d(new LazyInitializer(14));
        this.lazyValue = lazy;
        this.query = c_2.w("");
        this.filter = c_2.w("");
        // countState is derived from the same object stored in count; replace both together.
        j_2 channel = z5_2.a(0, 7, null);
        this.count = channel;
        this.countState = o_2.t(channel);
    }
}
