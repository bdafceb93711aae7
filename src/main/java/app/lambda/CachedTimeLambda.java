/*
 * Restarts the timedItem composable with a captured index, time and set of changed flags, as a
 * two-argument function taking a Composer and a boxed int. The boxed int is unboxed only to
 * require a Number and is then discarded.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

public final class CachedTimeLambda implements Function2 {

    public final int changedFlags;
    public final int index;
    public final int kind;
    public final long timeMillis;

    /**
     * Argument order differs from field order: n is the index, n2 the changed flags, n3 the kind
     * and l10 the time.
     */
    public CachedTimeLambda(int n, int n2, int n3, long l10) {
        this.kind = n3;
        this.index = n;
        this.timeMillis = l10;
        this.changedFlags = n2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                int n = this.index;
                long l10 = this.timeMillis;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = this.changedFlags;
                // Bit 1 is forced on before the flags go through updateChangedFlags, so stored
                // flags of 6 are passed in as 7.
                int changed = ComposeEffects.updateChangedFlags(changedFlags | 1);
                ToolbarComposables.timedItem(n, changed, l10, composer);
                unit = Unit.INSTANCE;
                return unit;
            // This branch repeats kind 0 exactly, so every kind other than 0 behaves the same.
            default:
                int index2 = this.index;
                long timeMillis2 = this.timeMillis;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = this.changedFlags;
                int changed2 = ComposeEffects.updateChangedFlags(changedFlags2 | 1);
                ToolbarComposables.timedItem(index2, changed2, timeMillis2, composer2);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
