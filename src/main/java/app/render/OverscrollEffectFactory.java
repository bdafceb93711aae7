/*
 * Declares whether overscroll is enabled and builds the fling listener used for a view.
 */
package app.render;

import android.view.View;

import app.unit.DensityScale;

public interface OverscrollEffectFactory {
    boolean isEnabled();

    ScrollDeltaListener createFlingListener(View view, boolean z, long j, float f, float f2, boolean z7, DensityScale densityScale, float f7);
}
