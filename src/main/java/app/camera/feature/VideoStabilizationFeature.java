/*
 * Video stabilization feature whose mode the constructor sets to PREVIEW; a() reports the
 * VIDEO_STABILIZATION kind and toString prints the mode's enum name. MODE_OFF is a shared constant
 * that instances do not read.
 */
package app.camera.feature;

import app.camera.feature.b_2;
import app.camera.feature.f_2;

public final class VideoStabilizationFeature extends c0.b_2 {
    public static final f_2 MODE_OFF = f_2.OFF;
    public final f_2 mode;
    public final b_2 type;

    public VideoStabilizationFeature() {
        this.mode = f_2.PREVIEW;
        this.type = b_2.VIDEO_STABILIZATION;
    }

    @Override
    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }

    @Override
    public final b_2 a() {
        return this.type;
    }
}
