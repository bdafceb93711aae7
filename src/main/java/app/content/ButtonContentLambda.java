/*
 * Holds every argument of FeePaymentScreenKt.ButtonContent so that the call can be repeated later
 * with only a Composer supplied. The constructor keeps fifteen content values plus three flag
 * words. invoke casts its first argument to Composer and forwards the stored values in the same
 * order, with the composer placed after the content values, then returns Unit.
 */
package app.content;

import kotlin.Unit;
import layout.Spacing;
import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final MutableState state;
    public final String text;
    public final String contentDescription;
    public final int iconRes;
    public final int width;
    public final int height;
    public final int padding;
    public final boolean enabled;
    public final boolean loading;
    public final boolean outlined;
    public final String tooltip;
    public final Function1 onClick;
    public final TextStyle textStyle;
    public final Spacing spacing;
    public final Function0 onCancel;
    /**
     * First changed-flags word as given to the constructor. invoke sets its bit 0 before passing
     * it through ComposeEffects.keyOf, so a stored 6 is sent as keyOf(7).
     */
    public final int changedFlags;
    /**
     * Second changed-flags word. It goes through keyOf as stored, with no bit forced on.
     */
    public final int changedFlags1;
    /**
     * Forwarded to ButtonContent as the last argument, without going through keyOf.
     */
    public final int defaultFlags;

    public ButtonContentLambda(MutableState state, String text, String contentDescription, int iconRes, int width, int height, int padding, boolean enabled, boolean loading, boolean outlined, String tooltip, Function1 onClick, TextStyle textStyle, Spacing spacing, Function0 onCancel, int changed, int changed2, int defaults) {
        this.state = state;
        this.text = text;
        this.contentDescription = contentDescription;
        this.iconRes = iconRes;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.enabled = enabled;
        this.loading = loading;
        this.outlined = outlined;
        this.tooltip = tooltip;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.onCancel = onCancel;
        this.changedFlags = changed;
        this.changedFlags1 = changed2;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // The composer arrives as Object because Function2 is untyped here. Any value that is not
        // a Composer fails at this cast with ClassCastException.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Argument order must match the ButtonContent parameter list exactly. Adding a parameter
        // means adding a field, a constructor slot and a position in this call, all in the same
        // order.
        FeePaymentScreenKt.ButtonContent(this.state, this.text, this.contentDescription, this.iconRes, this.width, this.height, this.padding, this.enabled, this.loading, this.outlined, this.tooltip, this.onClick, this.textStyle, this.spacing, this.onCancel, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), ComposeEffects.keyOf(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
