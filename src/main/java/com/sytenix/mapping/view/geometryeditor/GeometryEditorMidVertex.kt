package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorMidVertex
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [GeometryEditorElement] that represents a midvertex.
 */
public class GeometryEditorMidVertex internal constructor (
    private val coreGeometryEditorMidVertex: CoreGeometryEditorMidVertex
) : GeometryEditorElement(coreGeometryEditorMidVertex) {

    /** The part index of a midvertex. */
    public val partIndex: Int
        get() = coreGeometryEditorMidVertex.partIndex.toInt()

    /** The point geometry of a midvertex. */
    public val point: Point
        get() = _point ?: Point.Factory.convertToPublic(coreGeometryEditorMidVertex.point)!!.also {
            // The point is converted once and cached. Every later read returns the same Point
            // instance.
            _point = it
        }
    /** Backing property of the point geometry. */
    private var _point: Point? = null

    /** The segment index of a midvertex. */
    public val segmentIndex: Int
        get() = coreGeometryEditorMidVertex.segmentIndex.toInt()

    /**
     * Wraps an existing core midvertex element. `partIndex` and `segmentIndex` are not cached and
     * are read from the core object on every access.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditorMidVertex, GeometryEditorMidVertex>(::GeometryEditorMidVertex)
}
