/*
 * Stores every argument of FeePaymentScreenKt.IconButton so the call can be repeated with only a
 * Composer. The constructor keeps nineteen content values and three flag words. invoke forwards
 * them in the same order, puts the composer after the content values, and returns Unit.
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

public final class IconButtonLambda implements Function2 {

    public final MutableState state;
    public final Modifier modifier;
    public final String label;
    public final String tooltip;
    public final int iconRes;
    /**
     * tint is a boxed Integer and may hold null, unlike the int fields beside it. It is forwarded
     * without unboxing, so null reaches IconButton as is.
     */
    public final Integer tint;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final int padding;
    public final boolean loading;
    public final boolean outlined;
    public final boolean checked;
    public final String description;
    public final Function1 onClick;
    /**
     * icon is a composable Function2 passed through as stored. This class never calls it.
     */
    public final Function2 icon;
    public final TextStyle textStyle;
    public final Spacing spacing;
    public final Function0 onCancel;
    /**
     * Gets bit 0 set before keyOf, so 0 is sent as keyOf(1) and 5 as keyOf(5).
     */
    public final int changedFlags;
    /**
     * Goes through keyOf with no bit added.
     */
    public final int changedFlags1;
    /**
     * Forwarded raw as the last argument of IconButton.
     */
    public final int defaultFlags;

    public IconButtonLambda(MutableState state, Modifier modifier, String label, String tooltip, int iconRes, Integer tint, boolean enabled, int width, int height, int padding, boolean loading, boolean outlined, boolean checked, String description, Function1 onClick, Function2 icon, TextStyle textStyle, Spacing spacing, Function0 onCancel, int changedFlags, int changedFlags1, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.tooltip = tooltip;
        this.iconRes = iconRes;
        this.tint = tint;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.loading = loading;
        this.outlined = outlined;
        this.checked = checked;
        this.description = description;
        this.onClick = onClick;
        this.icon = icon;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // Any value that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Order must match the IconButton parameter list exactly. A new parameter needs a field, a
        // constructor slot and a position in this call, all in the same order.
        FeePaymentScreenKt.IconButton(this.state, this.modifier, this.label, this.tooltip, this.iconRes, this.tint, this.enabled, this.width, this.height, this.padding, this.loading, this.outlined, this.checked, this.description, this.onClick, this.icon, this.textStyle, this.spacing, this.onCancel, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), ComposeEffects.keyOf(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
