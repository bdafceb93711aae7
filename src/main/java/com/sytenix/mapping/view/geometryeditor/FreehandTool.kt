/*
 * Wraps a core freehand tool as a public editor tool and exposes its interaction configuration,
 * caching the public wrapper after the first read so later reads return the same object.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreFreehandTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geometry editor tool for freehand drawing.
 */
public class FreehandTool(internal val coreFreehandTool: CoreFreehandTool) :
    GeometryEditorTool(coreFreehandTool) {
    public constructor() : this(CoreFreehandTool())

    /**
     * Null until the first get or set; the getter fills it from the core tool.
     */
    private var _configuration: InteractionConfiguration? = null

    /** The interaction configuration of this tool. */
    public var configuration: InteractionConfiguration
        get() = _configuration ?: InteractionConfiguration.Factory.convertToPublic(coreFreehandTool.configuration)!!.also {
            _configuration = it
        }
        set(value) {
            _configuration = value
            // Writing both the cache and the core tool keeps later reads in step with the core.
            coreFreehandTool.configuration = value.coreInteractionConfiguration
        }

    internal object Factory : WrappingFactory<CoreFreehandTool, FreehandTool>(::FreehandTool)
}
