package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Base class of all geometries: a shape with a spatial reference and an extent.
 */
public sealed class Geometry(internal val coreGeometry: CoreGeometry) {

    /**
     * Set by the subclass constructors that take a spatial reference, so the caller's instance is
     * returned; otherwise filled from the core on first read.
     */
    internal var _spatialReference: SpatialReference? = null

    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeometry.spatialReference).also { _spatialReference = it }

    public val extent: Envelope
        get() = Envelope.Factory.convertToPublic(coreGeometry.extent)!!

    public val isEmpty: Boolean
        get() = coreGeometry.isEmpty

    public val hasZ: Boolean
        get() = coreGeometry.hasZ

    public val hasM: Boolean
        get() = coreGeometry.hasM

    override fun equals(other: Any?): Boolean = other is Geometry && coreGeometry == other.coreGeometry

    override fun hashCode(): Int = coreGeometry.hashCode()

    /**
     * Chooses the public subclass from the core geometry type.
     */
    public object Factory : ArcGISFactory<CoreGeometry, Geometry>() {
        override fun convertToPublic(coreObject: CoreGeometry?): Geometry? = when (coreObject?.objectType) {
            null -> null
            CoreGeometryType.POINT -> Point.Factory.convertToPublic(coreObject as CorePoint)
            CoreGeometryType.ENVELOPE -> Envelope.Factory.convertToPublic(coreObject as CoreEnvelope)
            CoreGeometryType.POLYGON -> Polygon.Factory.convertToPublic(coreObject as CorePolygon)
            CoreGeometryType.POLYLINE -> Polyline.Factory.convertToPublic(coreObject as CorePolyline)
            CoreGeometryType.MULTIPOINT -> Multipoint.Factory.convertToPublic(coreObject as CoreMultipoint)
            else -> throw IllegalArgumentException("Could not convert internal CoreGeometryType ${coreObject.objectType} to public type.")
        }
    }
}
