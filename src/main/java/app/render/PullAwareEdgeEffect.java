/*
 * EdgeEffect used by EdgeEffectHolder below API 31. Each pull, absorb or release resets the stored
 * distance to zero before the platform handling runs.
 */
package app.render;

import android.content.Context;

import android.widget.EdgeEffect;

import app.display.DensityHelper;

public final class PullAwareEdgeEffect extends EdgeEffect {
    public float distance;
    public final float densityScale;

    @Override
    public final void onPull(float f, float f2) {
        this.distance = 0.0f;
        super.onPull(f, f2);
    }

    @Override
    public final void onPull(float f) {
        this.distance = 0.0f;
        super.onPull(f);
    }

    public PullAwareEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1 leaves the context's screen density unchanged.
        this.densityScale = DensityHelper.of(context).density * 1;
    }

    @Override
    public final void onAbsorb(int i) {
        this.distance = 0.0f;
        super.onAbsorb(i);
    }

    @Override
    public final void onRelease() {
        this.distance = 0.0f;
        super.onRelease();
    }
}
