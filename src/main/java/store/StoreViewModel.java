/*
 * PushViewModel subclass that holds one Compose MutableState, which starts as null.
 */
package store;

import app.push3.PushViewModel;


import androidx.compose.runtime.MutableState;

public final class StoreViewModel extends PushViewModel {
    public final MutableState state;

    public StoreViewModel() {
        super(null, 1, null);
        this.state = runtime.ComposeEffects.mutableStateOf(null);
    }
}
