/*
 * Replays one of two FeePaymentScreenKt calls, chosen by a variant that each constructor fixes.
 * The first constructor sets 0, which leads to listContent; the second sets 1, which leads to
 * listItem. Three Object fields are shared by both variants and hold different types in each, so
 * invoke casts them back to match whichever constructor filled them.
 */
package app.content;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import material.CardColors;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int variant;
    public final String title;
    public final MutableState state;
    /**
     * Across variants 0 and 1, items holds a List or a Function0, subtitle holds a String or a
     * Modifier, and footer holds a String or CardColors. A cast that does not match the stored
     * type throws ClassCastException.
     */
    public final Object items;
    public final Object subtitle;
    public final Object footer;
    public final Function1 onSelect;
    public final int flags;

    public ListContent(String str, MutableState composeState, List list, String str2, String str3, Function1 function1, int i) {
        this.variant = 0;
        this.title = str;
        this.state = composeState;
        this.items = list;
        this.subtitle = str2;
        this.footer = str3;
        this.onSelect = function1;
        this.flags = i;
    }

    /**
     * The final int parameter is not stored. Here flags takes i, which listItem receives as an
     * ordinary argument rather than as changed flags.
     */
    public ListContent(MutableState composeState, Modifier modifier2, String str, int i, Function1 function1, CardColors cardColors, Function0 function0, int i2) {
        this.variant = 1;
        this.state = composeState;
        this.subtitle = modifier2;
        this.title = str;
        this.flags = i;
        this.onSelect = function1;
        this.footer = cardColors;
        this.items = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                List list = (List) this.items;
                String str = (String) this.subtitle;
                String str2 = (String) this.footer;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Only this branch derives changed flags from a field: flags with bit 0 set, so 8
                // becomes 9, passed through updateChangedFlags.
                FeePaymentScreenKt.listContent(this.title, this.state, list, str, str2, this.onSelect, composer, ComposeEffects.updateChangedFlags(this.flags | 1));
                break;
            }
            default: {
                Modifier modifier2 = (Modifier) this.subtitle;
                CardColors cardColors = (CardColors) this.footer;
                Function0 function0 = (Function0) this.items;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // A fixed constant goes to updateChangedFlags here, so the changed flags are the
                // same on every replay regardless of what was captured.
                FeePaymentScreenKt.listItem(this.state, modifier2, this.title, this.flags, this.onSelect, cardColors, function0, composer2, ComposeEffects.updateChangedFlags(24625));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
