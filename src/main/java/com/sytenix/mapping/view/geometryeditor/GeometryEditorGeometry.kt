/*
 * Wraps a core geometry editor geometry as a public element, converting its geometry to the public
 * Geometry type on first read and caching the result.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreGeometryEditorGeometry
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [GeometryEditorElement] that represents a geometry.
 */
public class GeometryEditorGeometry internal constructor (
    private val coreGeometryEditorGeometry: CoreGeometryEditorGeometry
) : GeometryEditorElement(coreGeometryEditorGeometry) {

    /** The geometry. */
    public val geometry: Geometry
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreGeometryEditorGeometry.geometry)!!.also {
            // Later reads reuse this cached wrapper instead of converting again.
            _geometry = it
        }
    /** Backing property of the geometry. */
    private var _geometry: Geometry? = null

    /**
     * Builds instances from core objects through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreGeometryEditorGeometry, GeometryEditorGeometry>(::GeometryEditorGeometry)
}
