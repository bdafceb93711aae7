package app.account;

import app.push3.PushViewModel;

import q2.c_2;
import q2.k1_2;

public final class AccountViewModel extends PushViewModel {
    public final k1_2 bindState;
    public final k1_2 toggleState;

    public AccountViewModel() {
        super(null, 1, null);
        // Both states start false, so the first toggle of either one runs onFalse.
        Boolean initial = Boolean.FALSE;
        this.bindState = c_2.w(initial);
        this.toggleState = c_2.w(initial);
    }
}
