/*
 * Creates Android edge-glow effects on first use and caches them, one field per side. Every effect
 * gets the colour passed to the constructor. Each is sized from the packed size field, but only if
 * that field is non-zero when the effect is created. On API 31 and later, effects come from
 * EdgeEffectApi31; earlier versions use PullAwareEdgeEffect. The static helpers treat a null
 * effect as idle.
 */
package app.render;

import android.content.Context;

import android.os.Build;

import android.widget.EdgeEffect;

import app.edge.EdgeEffectApi31;

import app.motion.Orientation;

import app.unit.PackedSizeKt;

public final class EdgeEffectHolder {

    public final Context context;
    public final int color;
    /**
     * Changing size later does not resize effects that are already cached. A value of 0 leaves new
     * effects at their default size.
     */
    public long size;
    public EdgeEffect verticalStartEffect;
    public EdgeEffect verticalEndEffect;
    public EdgeEffect horizontalStartEffect;
    public EdgeEffect horizontalEndEffect;
    public EdgeEffect auxEffectFirst;
    public EdgeEffect auxEffectSecond;
    public EdgeEffect auxEffectThird;
    public EdgeEffect auxEffectFourth;

    public EdgeEffectHolder(Context context, int i) {
        this.context = context;
        this.color = i;
        this.size = 0L;
    }

    public static boolean isAnimating(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        if (edgeEffect != null) {
            // Below API 31 the distance is taken as 0, so this always returns false there.
            return (Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f) != 0.0f;
        }
        return false;
    }

    public final EdgeEffect createEffect(Orientation orientation) {
        EdgeEffect edgeEffect = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.create(this.context) : new PullAwareEdgeEffect(this.context);
        edgeEffect.setColor(this.color);
        // Vertical effects take the high half as width and the low half as height; horizontal
        // effects swap the two. For example, a size packing 300 high and 200 low gives
        // setSize(300, 200) for Vertical and setSize(200, 300) for Horizontal.
        if (!PackedSizeKt.isEqual(this.size, 0L)) {
            // The packed size holds one dimension in the high 32 bits and the other in the low 32 bits.
            int i = (int) (this.size >> 32);
            if (orientation == Orientation.Vertical) {
                long j = this.size;
                edgeEffect.setSize(i, (int) (j & 4294967295L));
            } else {
                long j2 = this.size;
                edgeEffect.setSize((int) (j2 & 4294967295L), i);
            }
        }
        return edgeEffect;
    }

    public final EdgeEffect getVerticalEndEffect() {
        // Each getter creates its effect on the first call and returns the same object afterwards.
        // The orientation used follows the side: Vertical for top and bottom, Horizontal for left
        // and right.
        EdgeEffect edgeEffect = this.verticalEndEffect;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Vertical);
            this.verticalEndEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getHorizontalStartEffect() {
        EdgeEffect edgeEffect = this.horizontalStartEffect;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Horizontal);
            this.horizontalStartEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getHorizontalEndEffect() {
        EdgeEffect edgeEffect = this.horizontalEndEffect;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Horizontal);
            this.horizontalEndEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getVerticalStartEffect() {
        EdgeEffect edgeEffect = this.verticalStartEffect;
        if (edgeEffect == null) {
            edgeEffect = createEffect(Orientation.Vertical);
            this.verticalStartEffect = edgeEffect;
        }
        return edgeEffect;
    }
}
