/*
 * Holds two Compose MutableState<Boolean> values, bindState and toggleState, which
 * AccountToggleAction reads and toggles. Both start as Boolean.FALSE, and each state is a separate
 * instance.
 */
package app.account;

import app.push3.PushViewModel;

import androidx.compose.runtime.MutableState;

public final class AccountViewModel extends PushViewModel {
    public final MutableState bindState;
    public final MutableState toggleState;

    public AccountViewModel() {
        super(null, 1, null);
        Boolean initial = Boolean.FALSE;
        this.bindState = runtime.ComposeEffects.mutableStateOf(initial);
        this.toggleState = runtime.ComposeEffects.mutableStateOf(initial);
    }
}
