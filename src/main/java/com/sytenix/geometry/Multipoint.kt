package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Multi-point geometry. An ordered collection of points.
 */

public class Multipoint internal constructor(
    internal val coreMultipoint: CoreMultipoint
) : Geometry(coreMultipoint) {

    /**
     * Creates a Multipoint from a collection of points.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(MultipointBuilder(points, spatialReference).toGeometry().coreMultipoint)

    /**
     * Built on first read and then reused, so each read of points returns the same collection
     * wrapper.
     */
    private var _points: PointCollection? = null

    /**
     * Read-only collection of points of this multipoint.
     */
    public val points: PointCollection
        get() = _points ?: PointCollection.Factory.convertToPublic(coreMultipoint.points)!!.also { _points = it }

    /**
     * Wraps an existing core multipoint through the internal constructor, while the public points
     * constructor goes through MultipointBuilder.
     */
    public object Factory : WrappingFactory<CoreMultipoint, Multipoint>(::Multipoint)
}
