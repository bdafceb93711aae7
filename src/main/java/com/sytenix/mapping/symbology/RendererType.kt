/*
 * Maps each core renderer type to a singleton public object and back: each object holds its core
 * value, and Factory turns a core value into the matching object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererType

/**
 * The kinds of renderer.
 */
public sealed class RendererType(internal val coreRendererType: CoreRendererType) {
    public object ClassBreaksRenderer : RendererType(CoreRendererType.CLASSBREAKSRENDERER)
    public object DictionaryRenderer : RendererType(CoreRendererType.DICTIONARYRENDERER)
    /**
     * Inside RendererType, HeatmapRenderer names this object rather than the renderer class of the
     * same name, and Factory's branches resolve the same way.
     */
    public object HeatmapRenderer : RendererType(CoreRendererType.HEATMAPRENDERER)
    public object SimpleRenderer : RendererType(CoreRendererType.SIMPLERENDERER)
    public object UniqueValueRenderer : RendererType(CoreRendererType.UNIQUEVALUERENDERER)
    public object UnsupportedRenderer : RendererType(CoreRendererType.UNSUPPORTEDRENDERER)

    /** @suppress */
    public object Factory {
        /** Converts [RendererType] from [CoreRendererType]. */
        public fun convertToPublic(coreRendererType: CoreRendererType): RendererType {
            // Any core value without a branch throws IllegalArgumentException; for example,
            // HEATMAPRENDERER returns the HeatmapRenderer object.
            return when (coreRendererType) {
                CoreRendererType.CLASSBREAKSRENDERER -> ClassBreaksRenderer
                CoreRendererType.DICTIONARYRENDERER -> DictionaryRenderer
                CoreRendererType.HEATMAPRENDERER -> HeatmapRenderer
                CoreRendererType.SIMPLERENDERER -> SimpleRenderer
                CoreRendererType.UNIQUEVALUERENDERER -> UniqueValueRenderer
                CoreRendererType.UNSUPPORTEDRENDERER -> UnsupportedRenderer
                else -> throw IllegalArgumentException("Could not convert internal CoreRendererType enum value to public type.")
            }
        }
    }
}
