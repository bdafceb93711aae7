/*
 * Wraps a core reticle vertex tool as a GeometryEditorTool, optionally caching the wrapper in its
 * factory.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreReticleVertexTool
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A reticle vertex tool, as the core keeps it.
 */
public class ReticleVertexTool internal constructor(
    internal val coreReticleVertexTool: CoreReticleVertexTool,
    addToCache: Boolean
) : GeometryEditorTool(coreReticleVertexTool) {

    /**
     * The cache entry is made in init, so with addToCache true the wrapper is registered before
     * construction returns.
     */
    init {
        if (addToCache) Factory.cache(coreReticleVertexTool, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreReticleVertexTool, ReticleVertexTool>(::ReticleVertexTool)
}
