package store;

import app.push3.PushViewModel;

import q2.c_2;

import q2.k1_2;

public final class StoreViewModel extends PushViewModel {
    public final k1_2 state;

    public StoreViewModel() {
        super(null, 1, null);
        // The state holds null until something sets a value.
        this.state = c_2.w(null);
    }
}
