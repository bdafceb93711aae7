/*
 * Captures every argument of one FeePaymentScreenKt.actionRowContent call so the call can be
 * replayed later against whatever Composer is passed to invoke. On each replay, invoke derives
 * changed flags from the stored flag and forwards every stored value in constructor order. The
 * fields are final, so each replay passes the same values.
 */
package app.content;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final MutableState state;
    public final Modifier modifier;
    public final String text;
    public final Integer drawableRes;
    public final int minHeight;
    public final int maxHeight;
    public final boolean enabled;
    public final boolean checked;
    public final String label;
    public final Function1 onClick;
    public final Function0 onSecondaryClick;
    /**
     * flag has bit 0 forced on and goes through updateChangedFlags on every replay, while
     * extraFlag is forwarded exactly as stored.
     */
    public final int flag;
    public final int extraFlag;

    public ActionRowContent(MutableState state, Modifier modifier, String str, Integer integer, int minHeight, int i2, boolean enabled, boolean z3, String str2, Function1 onClick, Function0 function0, int flag1, int flag2) {
        this.state = state;
        this.modifier = modifier;
        this.text = str;
        this.drawableRes = integer;
        this.minHeight = minHeight;
        this.maxHeight = i2;
        this.enabled = enabled;
        this.checked = z3;
        this.label = str2;
        this.onClick = onClick;
        this.onSecondaryClick = function0;
        this.flag = flag1;
        this.extraFlag = flag2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing with 1 sets the lowest bit, so a stored flag of 6 becomes 7. A flag that already
        // has bit 0 set, such as 5, is unchanged.
        int changedFlags = ComposeEffects.updateChangedFlags(this.flag | 1);
        FeePaymentScreenKt.actionRowContent(this.state, this.modifier, this.text, this.drawableRes, this.minHeight, this.maxHeight, this.enabled, this.checked, this.label, this.onClick, this.onSecondaryClick, composer, changedFlags, this.extraFlag);
        return Unit.INSTANCE;
    }
}
