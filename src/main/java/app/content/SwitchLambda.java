/*
 * Replays FeePaymentScreenKt.SwitchContent. The constructor keeps twelve content values plus one
 * changed word and defaultFlags. invoke forwards them in declaration order, with the supplied
 * Composer placed after the content values.
 */
package app.content;

import kotlin.Unit;
import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {

    public final String label;
    public final MutableState state;
    public final Modifier modifier;
    public final String description;
    /**
     * Boxed Integer that may be null. It is passed on without unboxing.
     */
    public final Integer tint;
    public final int width;
    public final int height;
    public final int padding;
    public final boolean enabled;
    public final String tooltip;
    /**
     * onCheckedChange and onCancel are stored callbacks passed to SwitchContent unchanged.
     */
    public final Function1 onCheckedChange;
    public final Function0 onCancel;
    /**
     * The only changed word. Bit 0 is set before keyOf, so 8 is sent as keyOf(9).
     */
    public final int changedFlags;
    /**
     * Forwarded raw, after the keyOf result.
     */
    public final int defaultFlags;

    public SwitchLambda(String label, MutableState state, Modifier modifier, String description, Integer tint, int width, int height, int padding, boolean enabled, String tooltip, Function1 onCheckedChange, Function0 onCancel, int changedFlags, int defaultFlags) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
        this.description = description;
        this.tint = tint;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.enabled = enabled;
        this.tooltip = tooltip;
        this.onCheckedChange = onCheckedChange;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // Any value that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Argument order must match SwitchContent's parameters. A new parameter needs a field, a
        // constructor slot and a position here.
        FeePaymentScreenKt.SwitchContent(this.label, this.state, this.modifier, this.description, this.tint, this.width, this.height, this.padding, this.enabled, this.tooltip, this.onCheckedChange, this.onCancel, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
