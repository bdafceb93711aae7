/*
 * Renders MessageCards.showTitleBanner with a stored caption and long value each time it is
 * invoked with a Composer.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RowComposable implements Function2 {
    public final int call;
    public final int extra;
    public final String label;
    public final long seed;

    /**
     * Arguments arrive in a different order from the fields: i fills call, i2 fills extra, j fills
     * seed and str fills label.
     */
    public RowComposable(int i, int i2, long j, String str) {
        this.label = str;
        this.seed = j;
        this.call = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object appCtx, Object onCancel) {
        Composer entry = (Composer) appCtx;
        ((Number) onCancel).intValue();
        // Here call serves as the flags word, so a call value of 2 is passed on as 3.
        int changed = runtime.ComposeEffects.updateChangedFlags(this.call | 1);
        MessageCards.showTitleBanner(this.label, this.seed, entry, changed, this.extra);
        return Unit.INSTANCE;
    }
}
