package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorElementType

/**
 * The type of GeometryEditorElement.
 *
 * @see [GeometryEditorElement]
 */
public sealed class GeometryEditorElementType(internal val coreGeometryEditorElementType: CoreGeometryEditorElementType) {

    /**
     * Element corresponding to the whole geometry.
     */
    public object GeometryEditorGeometry : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY
    )

    /**
     * Element corresponding to the part of a geometry.
     */
    public object GeometryEditorPart : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORPART
    )

    /**
     * Element corresponding to the vertex of a geometry.
     */
    public object GeometryEditorVertex : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX
    )

    /**
     * Element corresponding to the midvertex of a geometry.
     */
    public object GeometryEditorMidVertex : GeometryEditorElementType(
        CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX
    )

    /**
     * Maps each core enum value to its singleton object, so callers can compare results by
     * identity. The reverse mapping is the `coreGeometryEditorElementType` property.
     */
    internal object Factory {
        fun convertToPublic(coreGeometryEditorElementType: CoreGeometryEditorElementType): GeometryEditorElementType {
            // Any core value without a branch here throws IllegalArgumentException. A new core
            // element type needs both a new object and a branch here.
            return when (coreGeometryEditorElementType) {
                CoreGeometryEditorElementType.GEOMETRYEDITORGEOMETRY -> GeometryEditorGeometry
                CoreGeometryEditorElementType.GEOMETRYEDITORPART -> GeometryEditorPart
                CoreGeometryEditorElementType.GEOMETRYEDITORVERTEX -> GeometryEditorVertex
                CoreGeometryEditorElementType.GEOMETRYEDITORMIDVERTEX -> GeometryEditorMidVertex
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreGeometryEditorElementType enum value to public type."
                )
            }
        }
    }
}
