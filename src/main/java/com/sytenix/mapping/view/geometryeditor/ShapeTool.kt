/*
 * Wraps a core shape tool as a GeometryEditorTool, optionally caching the wrapper in its factory.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreShapeTool
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A shape tool, as the core keeps it.
 */
public class ShapeTool internal constructor(
    internal val coreShapeTool: CoreShapeTool,
    addToCache: Boolean
) : GeometryEditorTool(coreShapeTool) {

    /**
     * With addToCache false, no cache entry is made.
     */
    init {
        if (addToCache) Factory.cache(coreShapeTool, this)
    }

    internal companion object Factory : WrapperCachingFactory<CoreShapeTool, ShapeTool>(::ShapeTool)
}
