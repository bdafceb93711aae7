/*
 * Holds compose state for a session screen: token (null at start), timestamp (0), result (null)
 * and a derived state built from ScreenStateAction. onClear is invoked and replaced by job 0 of
 * ServiceElementLambda while result is null.
 */
package app.points;

import runtime.ComposeEffects;
import app.compose.DerivedState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.push3.PushViewModel;

import com.multiplatform.webview.web.p_2;

public final class SessionViewModel extends PushViewModel {
    public final DerivedState derivedState;
    public final MutableState result;
    public final MutableState timestamp;
    public final MutableState token;
    public Function0 onClear = new p_2(25);

    public SessionViewModel() {
        super(null, 1, null);
        this.token = ComposeEffects.mutableStateOf(null);
        this.timestamp = ComposeEffects.mutableStateOf(0L);
        this.derivedState = ComposeEffects.derivedStateOf(new ScreenStateAction(this, 3));
        this.result = ComposeEffects.mutableStateOf(null);
    }
}
