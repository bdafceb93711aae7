/*
 * Replays FeePaymentScreenKt.TabContent with stored arguments and a supplied Composer. The
 * constructor keeps thirteen content values and two changed-flags words, with no defaultFlags
 * word. invoke forwards them in declaration order, placing the composer after the content values,
 * and returns Unit.
 */
package app.content;

import app.providers.ListItemState;
import app.render.PregnancySerializer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollState;
import input.TextFieldState;
import kotlin.Unit;
import layout.Elevation;
import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabLambda implements Function2 {
    public final TextFieldState fieldState;
    public final Modifier modifier;
    public final String text;
    public final boolean selected;
    /**
     * tabCount and index are forwarded as given. No range check between them is made in this
     * class.
     */
    public final int tabCount;
    public final int index;
    public final boolean enabled;
    public final ListItemState itemState;
    public final TextStyle textStyle;
    public final Elevation elevation;
    public final ScrollState scrollState;
    public final PregnancySerializer serializer;
    /**
     * A no-argument callback passed to TabContent; this class never calls it.
     */
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags1;

    public TabLambda(TextFieldState fieldState, Modifier modifier, String text, boolean selected, int tabCount, int index, boolean enabled, ListItemState itemState, TextStyle textStyle, Elevation elevation, ScrollState scrollState, PregnancySerializer serializer, Function0 onClick, int changedFlags, int changedFlags1) {
        this.fieldState = fieldState;
        this.modifier = modifier;
        this.text = text;
        this.selected = selected;
        this.tabCount = tabCount;
        this.index = index;
        this.enabled = enabled;
        this.itemState = itemState;
        this.textStyle = textStyle;
        this.elevation = elevation;
        this.scrollState = scrollState;
        this.serializer = serializer;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // Any value that is not a Composer fails at this cast.
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // changedFlags gets bit 0 set and goes through keyOf. changedFlags1 also goes through keyOf, like
        // the second word in the other blocks.
        FeePaymentScreenKt.TabContent(this.fieldState, this.modifier, this.text, this.selected, this.tabCount, this.index, this.enabled, this.itemState, this.textStyle, this.elevation, this.scrollState, this.serializer, this.onClick, (Composer) composer, ComposeEffects.keyOf(this.changedFlags | 1), ComposeEffects.keyOf(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
