/*
 * RippleDrawable with a fixed color that keeps whether it is bounded. A bounded ripple gets a
 * ColorDrawable mask layer, while an unbounded one has none. isProjected reports the projected
 * flag, which getDirtyBounds sets only briefly.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import k3.v_2;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public v_2 color;
    public boolean projected;
    public Integer radius;

    public BoundedRippleDrawable(boolean z) {
        super(ColorStateList.valueOf(-16777216), null, z ? new ColorDrawable(-1) : null);
        this.bounded = z;
    }

    @Override // android.graphics.drawable.Drawable
    public final Rect getDirtyBounds() {
        // For an unbounded ripple, isProjected returns true only during super.getDirtyBounds, so
        // the superclass computes dirty bounds as for a projected drawable. Resetting the flag
        // afterwards makes every other caller see false.
        if (!this.bounded) {
            this.projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }
}
