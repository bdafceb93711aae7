/*
 * Mirrors the core tool-type enum as a sealed set of singleton objects, each holding its core
 * value. The internal factory maps a core value back to its singleton, so equal core values give
 * the same object.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorToolType

public sealed class GeometryEditorToolType private constructor(
    internal val coreGeometryEditorToolType: CoreGeometryEditorToolType
) {
    /**
     * The type of the freehand tool.
     */
    public object FreehandTool : GeometryEditorToolType(CoreGeometryEditorToolType.FREEHANDTOOL)

    /**
     * The type of the reticle vertex tool.
     */
    public object ReticleVertexTool : GeometryEditorToolType(CoreGeometryEditorToolType.RETICLEVERTEXTOOL)

    /**
     * The type of the shape tool.
     */
    public object ShapeTool : GeometryEditorToolType(CoreGeometryEditorToolType.SHAPETOOL)

    /**
     * The type of the vertex tool.
     */
    public object VertexTool : GeometryEditorToolType(CoreGeometryEditorToolType.VERTEXTOOL)

    internal object Factory {
        /**
         * A core value other than the four listed raises IllegalArgumentException, whereas the
         * tool factory returns null for an unknown type.
         */
        fun convertToPublic(coreGeometryEditorToolType: CoreGeometryEditorToolType) = when (coreGeometryEditorToolType) {
            CoreGeometryEditorToolType.VERTEXTOOL -> VertexTool
            CoreGeometryEditorToolType.FREEHANDTOOL -> FreehandTool
            CoreGeometryEditorToolType.SHAPETOOL -> ShapeTool
            CoreGeometryEditorToolType.RETICLEVERTEXTOOL -> ReticleVertexTool
            else -> throw IllegalArgumentException("Could not convert internal CoreGeometryEditorToolType enum value to public type.")
        }
    }
}
