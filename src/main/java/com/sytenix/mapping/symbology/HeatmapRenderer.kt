/*
 * Wraps a core heatmap renderer; when addToCache is true, the new wrapper registers itself in
 * Factory's cache under its core object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A heatmap renderer, as the core keeps it.
 */
public class HeatmapRenderer internal constructor(
    internal val coreHeatmapRenderer: CoreHeatmapRenderer,
    addToCache: Boolean
) : Renderer(coreHeatmapRenderer) {

    init {
        // Callers passing false skip this registration.
        if (addToCache) Factory.cache(coreHeatmapRenderer, this)
    }

    /**
     * Clones at the core and gets the wrapper through Factory; !! throws on null.
     */
    override fun clone(): HeatmapRenderer =
        Factory.convertToPublic(coreHeatmapRenderer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreHeatmapRenderer, HeatmapRenderer>(::HeatmapRenderer)
}
