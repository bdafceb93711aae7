/*
 * Holds every argument of FeePaymentScreenKt.ListItem and repeats that call when invoked with a
 * Composer. The constructor takes twenty-one content values and three changed-flags words, with no
 * defaultFlags word. invoke forwards them in order, with the composer placed after the content
 * values. Many of the same value types, such as field state, scroll state, colors, serializer and
 * ItemHolder, also appear among CardLambda's fields.
 */
package app.content;

import app.providers.ListItemState;
import app.render.PregnancySerializer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollState;
import input.TextFieldState;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.Indication;
import layout.Elevation;
import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import design.ColorScheme;

public final class ListItemLambda implements Function2 {
    public final TextFieldState fieldState;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final FontFamily fontFamily;
    /**
     * content is a composable Function2 forwarded as stored. It is not invoked here.
     */
    public final Function2 content;
    public final boolean checked;
    public final TextStyle textStyle;
    /**
     * Forwarded to ListItem without being read.
     */
    public final ItemHolder itemHolder;
    public final ColorScheme colors;
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final Indication indication;
    public final ScrollState scrollState;
    public final Shape shape;
    public final ListItemState itemState;
    public final float startPadding;
    public final float endPadding;
    public final Elevation elevation;
    public final PregnancySerializer serializer;
    /**
     * Only this word gets bit 0 set before keyOf. A stored 2 is sent as keyOf(3).
     */
    public final int changedFlags;
    /**
     * This word and the next both pass through keyOf exactly as stored.
     */
    public final int changedFlags1;
    public final int changedFlags2;

    public ListItemLambda(TextFieldState fieldState, Modifier modifier, boolean enabled, boolean selected, FontFamily fontFamily, Function2 content, boolean checked, TextStyle textStyle, ItemHolder itemHolder, ColorScheme colors, int width, int height, float cornerRadius, Indication indication, ScrollState scrollState, Shape shape, ListItemState itemState, float startPadding, float endPadding, Elevation elevation, PregnancySerializer serializer, int changedFlags, int changedFlags1, int changedFlags2) {
        this.fieldState = fieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.fontFamily = fontFamily;
        this.content = content;
        this.checked = checked;
        this.textStyle = textStyle;
        this.itemHolder = itemHolder;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.indication = indication;
        this.scrollState = scrollState;
        this.shape = shape;
        this.itemState = itemState;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.elevation = elevation;
        this.serializer = serializer;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // Any value that is not a Composer fails at this cast.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Argument order follows the constructor. Unlike the button and chip blocks, nothing
        // follows the three keyOf results, because this class holds no defaultFlags value.
        FeePaymentScreenKt.ListItem(this.fieldState, this.modifier, this.enabled, this.selected, this.fontFamily, this.content, this.checked, this.textStyle, this.itemHolder, this.colors, this.width, this.height, this.cornerRadius, this.indication, this.scrollState, this.shape, this.itemState, this.startPadding, this.endPadding, this.elevation, this.serializer, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), ComposeEffects.keyOf(this.changedFlags1), ComposeEffects.keyOf(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
