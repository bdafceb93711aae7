/*
 * Wraps a core geometry editor vertex, converting its part and vertex indices to Int on each read
 * and wrapping its point only once.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreGeometryEditorVertex
import com.sytenix.internal.wrapping.WrappingFactory

public class GeometryEditorVertex internal constructor(internal val coreGeometryEditorVertex: CoreGeometryEditorVertex) : GeometryEditorElement(coreGeometryEditorVertex) {

    public val partIndex: Int
        get() = coreGeometryEditorVertex.partIndex.toInt()

    private var _point: Point? = null
    public val point: Point
        get() {
            // After the first read the cached point is returned; the core must supply a non-null
            // point.
            return _point ?: Point.Factory.convertToPublic(coreGeometryEditorVertex.point)!!.also { _point = it }
        }

    public val vertexIndex: Int
        get() = coreGeometryEditorVertex.vertexIndex.toInt()

    internal object Factory : WrappingFactory<CoreGeometryEditorVertex, GeometryEditorVertex>(::GeometryEditorVertex)
}
