/*
 * Replays FeePaymentScreenKt.MenuItem with stored arguments and a supplied Composer. The
 * constructor keeps seventeen content values and three flag words. invoke forwards them in
 * declaration order, placing the composer after the content values, and returns Unit.
 */
package app.content;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import layout.Spacing;
import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuItemLambda implements Function2 {

    public final String text;
    public final MutableState state;
    public final Modifier modifier;
    public final String label;
    public final int iconRes;
    /**
     * Boxed Integer that may be null. It is forwarded without unboxing.
     */
    public final Integer tint;
    public final int width;
    public final int height;
    public final int padding;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final String tooltip;
    /**
     * onClick is a one-argument callback passed on to MenuItem; this class never calls it.
     */
    public final Function1 onClick;
    public final TextStyle textStyle;
    public final Spacing spacing;
    public final Function0 onCancel;
    /**
     * Bit 0 is set before keyOf, so a stored 2 is sent as keyOf(3).
     */
    public final int changedFlags;
    /**
     * Passed through keyOf as stored.
     */
    public final int changedFlags1;
    /**
     * Forwarded raw as the last argument.
     */
    public final int defaultFlags;

    public MenuItemLambda(String text, MutableState state, Modifier modifier, String label, int iconRes, Integer tint, int width, int height, int padding, boolean enabled, boolean selected, boolean checked, String tooltip, Function1 onClick, TextStyle textStyle, Spacing spacing, Function0 onCancel, int changedFlags, int changedFlags1, int defaultFlags) {
        this.text = text;
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.iconRes = iconRes;
        this.tint = tint;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.tooltip = tooltip;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // Any value that is not a Composer fails at this cast.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Argument order must match MenuItem's parameter list. Adding a parameter means a new
        // field, a constructor slot and a position here, in matching order.
        FeePaymentScreenKt.MenuItem(this.text, this.state, this.modifier, this.label, this.iconRes, this.tint, this.width, this.height, this.padding, this.enabled, this.selected, this.checked, this.tooltip, this.onClick, this.textStyle, this.spacing, this.onCancel, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), ComposeEffects.keyOf(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
