/*
 * Pairs each geometry kind with its core type, and Factory.convertToPublic turns a core type back
 * into a singleton.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType

/**
 * The kind of a geometry.
 */
public sealed class GeometryType(internal val coreGeometryType: CoreGeometryType) {
    /**
     * Inside this class the names Point, Envelope and the rest refer to these objects.
     */
    public object Point : GeometryType(CoreGeometryType.POINT)
    public object Envelope : GeometryType(CoreGeometryType.ENVELOPE)
    public object Polyline : GeometryType(CoreGeometryType.POLYLINE)
    public object Polygon : GeometryType(CoreGeometryType.POLYGON)
    public object Multipoint : GeometryType(CoreGeometryType.MULTIPOINT)
    public object Unknown : GeometryType(CoreGeometryType.UNKNOWN)

    internal object Factory {
        /**
         * A core type without its own branch, UNKNOWN included, maps to Unknown and never throws.
         */
        fun convertToPublic(coreGeometryType: CoreGeometryType): GeometryType = when (coreGeometryType) {
            CoreGeometryType.POINT -> Point
            CoreGeometryType.ENVELOPE -> Envelope
            CoreGeometryType.POLYLINE -> Polyline
            CoreGeometryType.POLYGON -> Polygon
            CoreGeometryType.MULTIPOINT -> Multipoint
            else -> Unknown
        }
    }
}
