package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilder

/**
 * Base class of the builders that create or change a geometry step by step.
 */
public sealed class GeometryBuilder<T : Geometry>(internal val coreGeometryBuilder: CoreGeometryBuilder) {

    public val spatialReference: SpatialReference?
        get() = SpatialReference.Factory.convertToPublic(coreGeometryBuilder.spatialReference)

    public val isEmpty: Boolean
        get() = coreGeometryBuilder.isEmpty

    public abstract fun replaceGeometry(geometry: T?)

    public abstract fun toGeometry(): T
}
