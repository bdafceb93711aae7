/*
 * Describes a frame-rate feature fixed at 60 fps for both the minimum and the maximum, tagged with
 * the FPS_RANGE kind that a() reports, and prints both bounds through toString.
 */
package app.camera.feature;

import android.util.Range;

import app.camera.feature.b_2;

public final class FpsRangeFeature extends c0.b_2 {
    /**
     * A shared 30-to-30 range built once in the static block; the constructor never reads it, so
     * every instance keeps its 60 fps bounds.
     */
    public static final Range RANGE_30_FPS;
    public final int minFps;
    public final int maxFps;
    public final b_2 type;

    static {
        Integer thirty = 30;
        RANGE_30_FPS = new Range<>(thirty, thirty);
    }

    public FpsRangeFeature() {
        this.minFps = 60;
        this.maxFps = 60;
        this.type = b_2.FPS_RANGE;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FpsRangeFeature(");
        stringBuilder.append("minFps=");
        stringBuilder.append(this.minFps);
        stringBuilder.append(", ");
        stringBuilder.append("maxFps=");
        stringBuilder.append(this.maxFps);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final b_2 a() {
        return this.type;
    }
}
