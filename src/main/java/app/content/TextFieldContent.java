/*
 * Captures all thirty-two constructor arguments of one FeePaymentScreenKt.textFieldContent call
 * and replays them, in constructor order, against the Composer passed to invoke. The captured
 * values cover the text and label, icon resources, line limits, keyboard and error settings,
 * content lambdas, callbacks, sizing, shape and colours. Three changed-flag words and one defaults
 * word travel alongside them; only the flag words are transformed before the call.
 */
package app.content;

import app.providers.ListItemState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.interaction.InteractionSource;

import material.CardColors;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fields.BorderStroke;

public final class TextFieldContent implements Function2 {
    public final MutableState state;
    public final Modifier modifier;
    public final String text;
    public final String label;
    public final int line;
    public final long color;
    /**
     * leadingIconRes and trailingIconRes are boxed Integers, so either can be null. invoke
     * forwards them without checking.
     */
    public final Integer leadingIconRes;
    public final Integer trailingIconRes;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final int keyboardType;
    public final BorderStroke border;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean isError;
    /**
     * errorText is forwarded next to isError, and nothing in this class ties one value to the
     * other.
     */
    public final String errorText;
    public final Function2 leadingContent;
    public final Function1 onValueChange;
    public final Function2 trailingContent;
    public final float minHeight;
    public final Shape shape;
    public final long backgroundColor;
    public final ListItemState itemState;
    public final TextStyle textStyle;
    public final CardColors colors;
    public final InteractionSource interactionSource;
    public final Function0 onClick;
    /**
     * changed, changed1 and changed2 are three separate flag words. Each passes through
     * updateChangedFlags on replay, but only the first is modified beforehand.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaultFlags;

    public TextFieldContent(MutableState state, Modifier modifier, String text, String label, int line, long color,
            Integer leadingIconRes, Integer trailingIconRes, boolean enabled, int minLines, int maxLines, int keyboardType,
            BorderStroke border, boolean readOnly, boolean singleLine, boolean isError, String errorText,
            Function2 leadingContent, Function1 onValueChange, Function2 trailingContent, float minHeight, Shape shape,
            long backgroundColor, ListItemState itemState, TextStyle textStyle, CardColors colors,
            InteractionSource interactionSource, Function0 onClick, int changed, int changed1, int changed2,
            int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.text = text;
        this.label = label;
        this.line = line;
        this.color = color;
        this.leadingIconRes = leadingIconRes;
        this.trailingIconRes = trailingIconRes;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.keyboardType = keyboardType;
        this.border = border;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.isError = isError;
        this.errorText = errorText;
        this.leadingContent = leadingContent;
        this.onValueChange = onValueChange;
        this.trailingContent = trailingContent;
        this.minHeight = minHeight;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.itemState = itemState;
        this.textStyle = textStyle;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets bit 0 forced on, so a changed of 0 becomes 1. changed1 and
        // changed2 pass through updateChangedFlags without that step, and defaultFlags skips the
        // call entirely.
        int flags = ComposeEffects.updateChangedFlags(changed | 1);
        int flags1 = ComposeEffects.updateChangedFlags(changed1);
        int flags2 = ComposeEffects.updateChangedFlags(changed2);
        // Arguments go in constructor order, with the composer inserted after onClick and before
        // the four flag words.
        FeePaymentScreenKt.textFieldContent(state, modifier, text, label, line, color, leadingIconRes, trailingIconRes,
                enabled, minLines, maxLines, keyboardType, border, readOnly, singleLine, isError, errorText,
                leadingContent, onValueChange, trailingContent, minHeight, shape, backgroundColor, itemState, textStyle,
                colors, interactionSource, onClick, composer, flags, flags1, flags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
