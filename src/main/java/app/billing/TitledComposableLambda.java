/*
 * Redraws a label and value pair from captured arguments, as a Function2 that receives a Composer
 * and an int, which it ignores. Kind 0 calls LabeledValue and any other kind calls
 * BookmarkComposablesKt.InfoRow, each with the same label, value, modifier and defaults.
 */
package app.billing;

import app.bookmark2.BookmarkComposablesKt;

import runtime.ComposeEffects;

import androidx.compose.ui.Modifier;

public final class TitledComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String label;
    public final int changed;
    public final String value;
    public final int defaults;
    public final Modifier modifier;

    /**
     * The constructor takes label, value, modifier, change flags and defaults, with kind last.
     */
    public TitledComposableLambda(String str, String str2, Modifier modifier2, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.value = str2;
        this.modifier = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer p12 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // The stored change flags get their lowest bit set before being passed through
                // updateFlags.
                BillComponentsKt.LabeledValue(this.label, this.value, this.modifier, p12, ComposeEffects.updateFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer p13 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                BookmarkComposablesKt.InfoRow(this.label, this.value, this.modifier, p13, ComposeEffects.updateFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
