/*
 * Restart lambdas for five layout composables that each take a Modifier and a content
 * ComposableLambda. The kind picks the target: 0 PointShopLayouts.frame, 1 panel, 2
 * ToolbarComposables.container, 3 PointShopDetailCompanion.detailFrame, and any other kind
 * detailPanel. Every branch takes the Composer from the first argument and unboxes the second only
 * to require a Number. It passes the captured flags with bit 1 set through updateChangedFlags.
 */
package app.lambda;

import kotlin.Unit;
import app.compose.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.pointshop.PointShopDetailCompanion;
import app.pointshop.PointShopLayouts;
import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

public final class ComposableLambda2 implements Function2 {

    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambda contentLambda;

    /**
     * Parameter n is the changed flags and n2 the kind, the reverse of how they are stored below.
     */
    public ComposableLambda2(Modifier modifier2, ComposableLambda composableLambda, int n, int n2) {
        this.kind = n2;
        this.modifier = modifier2;
        this.contentLambda = composableLambda;
        this.changedFlags = n;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Modifier modifier2 = this.modifier;
                ComposableLambda composableLambda = this.contentLambda;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = this.changedFlags;
                // ORing in 1 means stored flags of 0 reach updateChangedFlags as 1 and flags of 4
                // as 5; odd values pass through unchanged.
                int changed = ComposeEffects.updateChangedFlags(changedFlags | 1);
                PointShopLayouts.frame(modifier2, composableLambda, composer, changed);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Modifier modifier22 = this.modifier;
                ComposableLambda composableLambda2 = this.contentLambda;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = this.changedFlags;
                int changed2 = ComposeEffects.updateChangedFlags(changedFlags2 | 1);
                PointShopLayouts.panel(modifier22, composableLambda2, composer2, changed2);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                Modifier modifier23 = this.modifier;
                ComposableLambda composableLambda3 = this.contentLambda;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = this.changedFlags;
                int changed3 = ComposeEffects.updateChangedFlags(changedFlags3 | 1);
                // Kind 2 is the only branch that targets ToolbarComposables rather than a point
                // shop layout.
                ToolbarComposables.container(modifier23, composableLambda3, composer3, changed3);
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                Modifier modifier24 = this.modifier;
                ComposableLambda composableLambda4 = this.contentLambda;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags4 = this.changedFlags;
                int changed4 = ComposeEffects.updateChangedFlags(changedFlags4 | 1);
                PointShopDetailCompanion.detailFrame(modifier24, composableLambda4, composer4, changed4);
                unit = Unit.INSTANCE;
                return unit;
            // Kinds 4 and above all land here, so an out-of-range kind still renders detailPanel
            // instead of failing.
            default:
                Modifier modifier25 = this.modifier;
                ComposableLambda composableLambda5 = this.contentLambda;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags5 = this.changedFlags;
                int changed5 = ComposeEffects.updateChangedFlags(changedFlags5 | 1);
                PointShopDetailCompanion.detailPanel(modifier25, composableLambda5, composer5, changed5);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
