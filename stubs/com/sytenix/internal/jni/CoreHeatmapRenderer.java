package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core heatmap renderer (the core library is not available): the values it was given, kept. */
public class CoreHeatmapRenderer extends CoreRenderer implements Cloneable {
    public CoreHeatmapRenderer clone() {
        try {
            return (CoreHeatmapRenderer) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.HEATMAPRENDERER;
    }
}
