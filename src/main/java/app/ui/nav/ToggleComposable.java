/*
 * Renders a label with a click callback as either a default icon row or a title bar, chosen by
 * kind. Both branches pass the same Composer and flags with bit 0 set.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final String label;
    // selects which composable this lambda renders
    public final int kind;
    public final Function0 line;
    public final int flags;

    /**
     * The last argument sets kind: 0 selects showDefaultIconRow and any other value selects
     * showTitleBar, so 2 renders a title bar.
     */
    public ToggleComposable(String str, Function0 function0, int i, int i2) {
        this.label = str;
        this.line = function0;
        this.flags = i;
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object appCtx, Object onCancel) {
        int kind = this.kind;
        // The second argument is unboxed to int just below and then dropped; a value that is not a
        // Number would throw ClassCastException.
        Composer entry = (Composer) appCtx;
        ((Number) onCancel).intValue();
        switch (kind) {
            case 0:
                {
                    int changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    MessageCards.showDefaultIconRow(this.label, this.line, entry, changed);
                    break;
                }
            default:
                {
                    int changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    MessageCards.showTitleBar(this.label, this.line, entry, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
