/*
 * Captures every argument of FeePaymentScreenKt.ChipContent and replays that call when invoked
 * with a Composer. The constructor keeps twenty-two content values and four flag words. invoke
 * forwards them in declaration order, inserting the composer after the content values and before
 * the flag words, then returns Unit.
 */
package app.content;

import app.providers.ListItemState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.Indication;
import layout.Spacing;
import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import design.ColorScheme;
import design.Typography;

public final class ChipContentLambda implements Function2 {
    public final String label;
    public final Function1 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final FontFamily fontFamily;
    /**
     * leadingIcon and trailingIcon are composable Function2 slots passed on as stored. This class
     * never invokes them.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean checked;
    public final TextStyle textStyle;
    public final ColorScheme colors;
    public final Typography typography;
    public final boolean outlined;
    public final int minWidth;
    public final int minHeight;
    /**
     * elevation is a plain float here. It is passed along without any conversion.
     */
    public final float elevation;
    public final Indication indication;
    public final Shape shape;
    public final ListItemState itemState;
    public final float startPadding;
    public final float endPadding;
    public final Spacing spacing;
    /**
     * Only this first word gets bit 0 set before keyOf. A stored 0 is sent as keyOf(1), and a
     * stored 4 as keyOf(5).
     */
    public final int changedFlags;
    /**
     * The second and third changed words go through keyOf exactly as stored.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Passed to ChipContent last, without keyOf, after the three converted words.
     */
    public final int defaultFlags;

    public ChipContentLambda(String label, Function1 onClick, Modifier modifier, boolean enabled, boolean selected, FontFamily fontFamily, Function2 leadingIcon, Function2 trailingIcon, boolean checked, TextStyle textStyle, ColorScheme colors, Typography typography, boolean outlined, int minWidth, int minHeight, float elevation, Indication indication, Shape shape, ListItemState itemState, float startPadding, float endPadding, Spacing spacing, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.fontFamily = fontFamily;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.checked = checked;
        this.textStyle = textStyle;
        this.colors = colors;
        this.typography = typography;
        this.outlined = outlined;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
        this.indication = indication;
        this.shape = shape;
        this.itemState = itemState;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // The cast fails with ClassCastException if anything other than a Composer is passed.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Argument order mirrors the constructor. ChipContent receives the 22 values, then the
        // composer, three keyOf results and defaultFlags. A new parameter therefore needs matching
        // changes to the field list, the constructor and this call.
        FeePaymentScreenKt.ChipContent(this.label, this.onClick, this.modifier, this.enabled, this.selected, this.fontFamily, this.leadingIcon, this.trailingIcon, this.checked, this.textStyle, this.colors, this.typography, this.outlined, this.minWidth, this.minHeight, this.elevation, this.indication, this.shape, this.itemState, this.startPadding, this.endPadding, this.spacing, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), ComposeEffects.keyOf(this.changedFlags1), ComposeEffects.keyOf(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
