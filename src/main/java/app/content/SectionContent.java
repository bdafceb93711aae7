/*
 * Holds the arguments of one FeePaymentScreenKt.sectionContent call, namely state, item list,
 * modifier, font family, title and click callback. It repeats that call each time it is invoked
 * with a Composer.
 */
package app.content;

import java.util.List;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final MutableState state;
    public final List items;
    public final Modifier modifier;
    public final FontFamily fontFamily;
    public final String title;
    public final Function1 onClick;
    public final int flags;
    public final int defaultFlags;

    public SectionContent(MutableState composeState, List list, Modifier modifier2, FontFamily fontFamily, String str, Function1 function1, int i, int i2) {
        this.state = composeState;
        this.items = list;
        this.modifier = modifier2;
        this.fontFamily = fontFamily;
        this.title = str;
        this.onClick = function1;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so 4 becomes 5, while
        // defaultFlags is forwarded as stored. The second invoke argument must be a Number, but
        // its value is discarded.
        int changedFlags = ComposeEffects.updateChangedFlags(this.flags | 1);
        FeePaymentScreenKt.sectionContent(this.state, this.items, this.modifier, this.fontFamily, this.title, this.onClick, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
