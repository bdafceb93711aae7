package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreVertexTool
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A tool used for manipulating the vertices of a geometry being edited from touch inputs.
 */
public class VertexTool(
    internal val coreVertexTool: CoreVertexTool
) : GeometryEditorTool(coreVertexTool) {

    /**
     * Sourced from [coreVertexTool.getConfiguration] by using
     * [InteractionConfiguration.Factory.convertToPublic]
     */
    private var _configuration: InteractionConfiguration? = null

    /**
     * Configure how feedback is provided during interactions.
     */
    public var configuration: InteractionConfiguration
        get() = _configuration
            ?: InteractionConfiguration.Factory.convertToPublic(coreVertexTool.configuration)!!
                .also { _configuration = it }
        set(value) {
            // The cache holds the assigned object, so a later read returns the same instance
            // without converting back from the core.
            _configuration = value
            coreVertexTool.configuration = value.coreInteractionConfiguration
        }

    /**
     * The vertex tool.
     */
    public constructor() : this(CoreVertexTool())

    /**
     * Companion object that can be used to create a [VertexTool] from a [CoreVertexTool].
     */
    internal object Factory : WrappingFactory<CoreVertexTool, VertexTool>(::VertexTool)
}
