/*
 * Replays a text-field-style card. When the composer agrees to run, invoke picks a fill colour
 * from the ListItemState according to selected, wraps the inner content in a composable lambda
 * over TextFieldSlot2, and hands both, plus the stored styling and callbacks, to
 * TextFieldCore.textField. When the composer declines, skipToGroupEnd runs instead, so no
 * modifier, colour or lambda is built. The captured fields are final and only read here.
 */
package app.content;

import app.providers.ListItemState;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.Shape;
import graphics.SolidColor;

import androidx.compose.foundation.interaction.InteractionSource;

import material.CardColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fields.BorderStroke;
import fields.CardElevation;
import fields.TextFieldCore;

import composables.ComposableLambda;
import composables.ComposableLambdas;
import ui.ModifierCompanion;

public final class CardContent implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final boolean selected;
    public final ListItemState colors;
    public final String label;
    public final Function1 onClick;
    public final boolean enabled;
    public final boolean checked;
    public final FontFamily shape;
    public final BorderStroke border;
    public final CardElevation elevation;
    public final boolean isFocused;
    public final int flags;
    public final int flags2;
    public final TextStyle textStyle;
    public final InteractionSource interactionSource;
    public final Function2 leadingIcon;
    public final CardColors iconColors;
    public final float minHeight;
    public final Function2 trailingIcon;
    public final Shape typography;
    public final float paddingStart;
    public final float paddingEnd;

    public CardContent(Modifier modifier2, float f, boolean z, ListItemState listItemState, String str, Function1 function1, boolean z2, boolean z3, FontFamily fontFamily, BorderStroke borderStroke, CardElevation cardElevation, boolean z4, int i, int i2, TextStyle textStyle, InteractionSource interactionSource, Function2 function2, CardColors cardColors, float f2, Function2 function22, Shape shape, float f3, float f4) {
        this.modifier = modifier2;
        this.width = f;
        this.selected = z;
        this.colors = listItemState;
        this.label = str;
        this.onClick = function1;
        this.enabled = z2;
        this.checked = z3;
        this.shape = fontFamily;
        this.border = borderStroke;
        this.elevation = cardElevation;
        this.isFocused = z4;
        this.flags = i;
        this.flags2 = i2;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.leadingIcon = function2;
        this.iconColors = cardColors;
        this.minHeight = f2;
        this.trailingIcon = function22;
        this.typography = shape;
        this.paddingStart = f3;
        this.paddingEnd = f4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the incoming int decide shouldRecompose. A value of 2 or 6 (low bits
        // 10) gives false, while 0, 1 or 3 give true. Bit 0 travels separately as changedBit, so
        // an incoming 3 yields (1, true) and 2 yields (0, false).
        boolean shouldRecompose = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        Composer composerImpl = (Composer) composer;
        // Content is built and emitted only when shouldExecute returns true for these two values.
        if (composerImpl.shouldExecute(changedBit, shouldRecompose)) {
            // A replaceable group with a fixed key is opened and closed with nothing between them,
            // so it records an empty group before the text field is emitted.
            composerImpl.startReplaceableGroup(-512588004);
            composerImpl.end(false);
            ModifierCompanion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The stored modifier is chained with the companion and handed to d_2.b together with
            // width. The result b is the modifier given to textField.
            final Modifier b = androidx.compose.foundation.layout.d_2.b(this.modifier.then(modifierCompanion), 0.0f, this.width, 1);
            final boolean z = this.selected;
            final ListItemState listItemState = this.colors;
            // The fill depends only on selected: true takes selectedColor and false takes
            // defaultColor. The chosen long becomes the SolidColor passed to textField.
            long j = z ? listItemState.selectedColor : listItemState.defaultColor;
            final SolidColor solidColor = new SolidColor(j);
            final String str = this.label;
            final boolean z2 = this.enabled;
            final boolean z3 = this.isFocused;
            final TextStyle textStyle = this.textStyle;
            final InteractionSource interactionSource = this.interactionSource;
            final Function2 function2 = this.leadingIcon;
            final CardColors cardColors = this.iconColors;
            final float f = this.minHeight;
            final Function2 function22 = this.trailingIcon;
            final Shape shape = this.typography;
            final float f2 = this.paddingStart;
            final float f3 = this.paddingEnd;
            // The inner lambda gets its own fixed key. It captures the label, enabled and focus
            // flags, style, interaction source, both icon slots, colours, minimum height, Shape
            // and both paddings. It also receives the same selected flag and ListItemState used
            // for the fill, so both see one selection.
            ComposableLambda composableLambda = ComposableLambdas.composableLambda(-6432957, new TextFieldSlot2(str, z2, z3, textStyle, interactionSource, z, function2, listItemState, cardColors, f, function22, shape, f2, f3), composerImpl);
            // Several stored values go directly to textField instead of into the lambda: onClick,
            // checked, the FontFamily field shape, border, elevation, flags and flags2. The null
            // argument and the three trailing integers are fixed here and do not depend on any
            // field.
            TextFieldCore.textField(str, this.onClick, b, z2, this.checked, this.shape, this.border, this.elevation, z3, this.flags, this.flags2, textStyle, null, interactionSource, solidColor, composableLambda, composerImpl, 0, 196608, 4096);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
