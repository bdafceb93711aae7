/*
 * Wraps a core spatial reference given by a wkid and a vertical wkid; equality and hashing follow
 * the core object.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSpatialReference
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The coordinate system of a geometry, named by its well-known id (and an optional vertical id).
 */
public class SpatialReference internal constructor(internal val coreSpatialReference: CoreSpatialReference) {

    /**
     * verticalWkid defaults to 0 and goes to the core unchanged.
     */
    public constructor(wkid: Int, verticalWkid: Int = 0) : this(CoreSpatialReference(wkid, verticalWkid))

    public val wkid: Int
        get() = coreSpatialReference.wkid

    public val verticalWkid: Int
        get() = coreSpatialReference.verticalWKID

    override fun equals(other: Any?): Boolean =
        other is SpatialReference && coreSpatialReference == other.coreSpatialReference

    override fun hashCode(): Int = coreSpatialReference.hashCode()

    public object Factory : WrappingFactory<CoreSpatialReference, SpatialReference>(::SpatialReference)

    public companion object {
        // Each call makes a new wrapper, yet two of them are equal whenever their core objects
        // compare equal.
        public fun wgs84(): SpatialReference = SpatialReference(CoreSpatialReference.wgs84())

        public fun webMercator(): SpatialReference = SpatialReference(CoreSpatialReference.webMercator())
    }
}
