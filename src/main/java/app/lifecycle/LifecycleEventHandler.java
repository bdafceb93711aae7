/*
 * Handles lifecycle events for three purposes chosen by kind; each compares the incoming event
 * with one event and ignores all others. Kind 0, on ON_CREATE, sets the dispatcher's
 * callbackTarget from the host and then calls updateCallback with its callbackState. Kind 1, on
 * ON_DESTROY, passes the stored value to the target's b. Any other kind runs a Function0 read from
 * a MutableState when the event equals the stored one.
 */
package app.lifecycle;

import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;
import androidx.lifecycle.y_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class LifecycleEventHandler implements w_2 {
    public final int kind;
    public final Object target;
    public final Object value;

    public LifecycleEventHandler(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void g(y_2 source, p_2 event) {
        switch (this.kind) {
            case 0: {
                BackPressedDispatcher target = (BackPressedDispatcher) this.target;
                ComponentHost value = (ComponentHost) this.value;
                if (event == p_2.ON_CREATE) {
                    target.callbackTarget = a7.a_2.b(value);
                    target.updateCallback(target.callbackState);
                }
                return;
            }
            case 1: {
                g6.l_2 target = (g6.l_2) this.target;
                g6.m_2 value = (g6.m_2) this.value;
                target.getClass();
                p_2 destroyEvent = p_2.ON_DESTROY;
                if (event == destroyEvent) {
                    target.b(value);
                }
                return;
            }
            default: {
                p_2 targetEvent = (p_2) this.target;
                State value = (MutableState) this.value;
                if (event == targetEvent) {
                    ((Function0) value.getValue()).invoke();
                }
                return;
            }
        }
    }
}
