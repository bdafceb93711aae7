/*
 * Captures every argument of ParkingPageSection.renderIndicatorDots except the Composer and the
 * mask, and makes that single call when invoked, then returns Unit. Nothing is branched on, and
 * the stored values pass through in constructor order.
 */
package app.banner;

import androidx.compose.ui.Modifier;

import k3.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui5.ParkingPageSection;

import s1.v_2;

import androidx.compose.runtime.Composer;

public final class PanelInvoker implements Function2 {

    public final v_2 state;
    public final Modifier scope;
    public final int key;
    public final Function1 content;
    public final long minWidth;
    public final long maxWidth;
    public final float elevation;
    public final float radius;
    public final float alpha;
    /**
     * Set from the constructor's shape argument; renderIndicatorDots receives it right after
     * alpha.
     */
    public final v0_2 modifier;
    public final int changed;

    public PanelInvoker(v_2 state, Modifier scope, int key, Function1 content, long minWidth, long maxWidth, float elevation, float radius, float alpha, v0_2 shape, int changed) {
        this.state = state;
        this.scope = scope;
        this.key = key;
        this.content = content;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.elevation = elevation;
        this.radius = radius;
        this.alpha = alpha;
        this.modifier = shape;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composer, Object changedOuter) {
        Composer c = (Composer) composer;
        // Only the stored change mask is used, with bit 0 set, so 2 becomes 3; the second invoke
        // argument is ignored.
        int mask = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
        ParkingPageSection.renderIndicatorDots(state, scope, key, content, minWidth, maxWidth, elevation, radius, alpha, modifier, c, mask);
        return Unit.INSTANCE;
    }

}
