/*
 * Function0 that flips a Boolean MutableState, sets holder.Z to true and returns Unit; all three
 * kinds run the same steps.
 */
package app.ui.content;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final MutableState toggleState;
    public final g5.l_2 holder;

    public ToggleAction(MutableState toggleState, g5.l_2 holder, int kind) {
        this.kind = kind;
        this.toggleState = toggleState;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                MutableState toggleState = this.toggleState;
                // The state must hold a non-null Boolean, since unboxing null throws
                // NullPointerException. A true value becomes false and a false value becomes true.
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                // Z is set to true after every flip, even when it is already true and whichever
                // way the state moved.
                holder.Z = true;
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                MutableState toggleState = this.toggleState;
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                holder.Z = true;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MutableState toggleState = this.toggleState;
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                holder.Z = true;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
