/*
 * Replays FeePaymentScreenKt.toggleContent with a captured state, checked value, modifier and two
 * callbacks whenever it is invoked with a Composer. The flag argument is forwarded as stored,
 * while changed is adjusted first.
 */
package app.content;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final MutableState state;
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onToggle;
    public final Function0 onDismiss;
    public final int changed;
    public final int flag;

    public ToggleContent(MutableState state, boolean checked, Modifier modifier, Function0 onToggle, Function0 onDismiss, int changed, int flag) {
        this.state = state;
        this.checked = checked;
        this.modifier = modifier;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is ORed with 1 before updateChangedFlags, so 2 becomes 3. The incoming int is
        // only cast and unboxed, and it does not influence the result.
        int changedFlags = ComposeEffects.updateChangedFlags(changed | 1);
        FeePaymentScreenKt.toggleContent(state, checked, modifier, onToggle, onDismiss, composer, changedFlags, flag);
        return Unit.INSTANCE;
    }
}
