/*
 * Draws a selectable text-field card. invoke decides whether this pass must compose. If so, it
 * reads the selected and unselected colors from the ListItemState inside a replace group, derives
 * a modifier from the stored one, and calls TextFieldKt.TextField with the stored field values,
 * the chosen container color and an ExpandableRowLambda as row content. The row content is given
 * the same field state, text style, indication, selection flag, shape and paddings, so the card
 * and its row are built from one set of values. When shouldStart declines, nothing is emitted and
 * the composer skips to the end of the group.
 */
package app.content;

import androidx.compose.foundation.layout.d_2;
import app.providers.ListItemState;
import app.render.PregnancySerializer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;
import input.Dimensions;
import androidx.compose.foundation.ScrollState;
import input.TextFieldState;
import kotlin.Unit;
import graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.Indication;
import layout.Elevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import design.ColorScheme;
import design.TextFieldKt;

public final class CardLambda implements Function2 {

    public final Modifier modifier;
    /**
     * Not read for any shape here. It is only passed to d_2.b when the modifier is built.
     */
    public final float cornerRadius;
    public final boolean selected;
    public final ListItemState itemState;
    public final int width;
    public final int height;
    public final TextFieldState fieldState;
    public final boolean singleLine;
    public final boolean enabled;
    public final ScrollState scrollState;
    public final FontFamily fontFamily;
    public final ColorScheme colors;
    public final ItemHolder itemHolder;
    public final Indication indication;
    public final PregnancySerializer serializer;
    public final TextStyle textStyle;
    public final Function2 content;
    public final Elevation elevation;
    public final Shape shape;
    /**
     * startPadding and endPadding are not read by this lambda itself. They pass straight through
     * to ExpandableRowLambda.
     */
    public final float startPadding;
    public final float endPadding;

    public CardLambda(Modifier modifier, float cornerRadius, boolean selected, ListItemState itemState, int width, int height, TextFieldState fieldState, boolean singleLine, boolean enabled, ScrollState scrollState, FontFamily fontFamily, ColorScheme colors, ItemHolder itemHolder, Indication indication, PregnancySerializer serializer, TextStyle textStyle, Function2 content, Elevation elevation, Shape shape, float startPadding, float endPadding) {
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.selected = selected;
        this.itemState = itemState;
        this.width = width;
        this.height = height;
        this.fieldState = fieldState;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.fontFamily = fontFamily;
        this.colors = colors;
        this.itemHolder = itemHolder;
        this.indication = indication;
        this.serializer = serializer;
        this.textStyle = textStyle;
        this.content = content;
        this.elevation = elevation;
        this.shape = shape;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        // Only the low two bits of flags decide mustCompose below. Higher bits have no effect on
        // that test.
        int flags = ((Number) flagsValue).intValue();
        boolean mustCompose = true;
        // mustCompose turns false only when the low two bits are exactly 2 (bit 1 set, bit 0
        // clear). Flags 0, 1 or 3 keep it true.
        if ((flags & 3) == 2) {
            mustCompose = false;
        }
        // Bit 0 of flags is handed to shouldStart together with mustCompose. The else branch calls
        // skipToGroupEnd so that a declined pass emits nothing.
        if (((Composer) composer).shouldStart(flags & 1, mustCompose)) {
            Composer composerImpl = (Composer) composer;
            // The two color reads sit in a replace group keyed -968527780. startReplaceGroup and
            // endReplaceGroup must stay paired, in this order, on this path.
            composerImpl.startReplaceGroup(-968527780);
            long selectedColor = this.itemState.selectedColor;
            long unselectedColor = this.itemState.unselectedColor;

            composerImpl.endReplaceGroup(false);
            // Chaining the empty Modifier companion leaves the stored modifier's elements
            // unchanged.
            Modifier baseModifier = this.modifier.then(androidx.compose.ui.Modifier.Companion);

            // cornerRadius is passed as the third argument of d_2.b, together with the constants
            // 0.0f and 1. The result is the modifier TextField receives.
            Modifier paddedModifier = d_2.b(baseModifier, 0.0f, this.cornerRadius, 1);
            // Worked case: with selected true the selectedColor read above is used, otherwise
            // unselectedColor. The packed long is boxed in a Color for TextField.
            long containerColor = this.selected ? selectedColor : unselectedColor;
            // The row content is rebuilt from the stored fields on every composing pass, so a
            // changed field reaches the row on the next pass.
            ExpandableRowLambda rowContent = new ExpandableRowLambda(this.fieldState, this.singleLine, this.textStyle, this.indication, this.selected, this.content, this.itemState, this.elevation, this.shape, this.startPadding, this.endPadding);
            // width and height reach TextField only as one new Dimensions object. TextField also
            // receives the ItemHolder, scroll state, font family, colors and serializer as stored.
            TextFieldKt.TextField(this.fieldState, paddedModifier, this.singleLine, this.enabled, this.scrollState, this.fontFamily, this.colors, this.itemHolder, new Dimensions(this.width, this.height), this.indication, new Color(containerColor), rowContent, this.serializer, (Composer) composerImpl, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
