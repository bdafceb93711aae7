package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core line of sight (the core library is not available): the
 * display settings shared by every line of sight are kept; there is no scene to test visibility
 * in, so the target's visibility stays unknown.
 */
public class CoreLineOfSight extends CoreAnalysis {
    private static float sLineWidth = 1f;
    private static CoreColor sObstructedColor = new CoreRGBColor((short) 255, (short) 0, (short) 0, (short) 255);
    private static CoreColor sVisibleColor = new CoreRGBColor((short) 0, (short) 255, (short) 0, (short) 255);
    private CoreTargetVisibilityChangedCallbackListener mTargetVisibilityChanged;

    protected CoreLineOfSight(CoreAnalysisType objectType) {
        super(objectType);
    }

    public static float getLineWidth() {
        return sLineWidth;
    }

    public static void setLineWidth(float value) {
        sLineWidth = value;
    }

    public static CoreColor getObstructedColor() {
        return sObstructedColor;
    }

    public static void setObstructedColor(CoreColor value) {
        sObstructedColor = value;
    }

    public static CoreColor getVisibleColor() {
        return sVisibleColor;
    }

    public static void setVisibleColor(CoreColor value) {
        sVisibleColor = value;
    }

    public CoreLineOfSightTargetVisibility getTargetVisibility() {
        return CoreLineOfSightTargetVisibility.UNKNOWN;
    }

    public void setTargetVisibilityChangedCallback(CoreTargetVisibilityChangedCallbackListener listener) {
        this.mTargetVisibilityChanged = listener;
    }
}
