package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 *
 * Multi-point geometry builder. Builds a [Multipoint] from an ordered collection of points.
 *
 */
public class MultipointBuilder internal constructor(
    internal val coreMultipointBuilder: CoreMultipointBuilder
) : GeometryBuilder<Multipoint>(coreMultipointBuilder) {

    /**
     * Creates a MultipointBuilder.
     *
     * @param multipoint Multipoint to use in MultipointBuilder.
     */
    public constructor(
        multipoint: Multipoint?,
        block: MultipointBuilder.() -> Unit = {}
    ) : this(CoreMultipointBuilder(multipoint?.coreMultipoint)) {
        // Runs after the core builder exists, so the block can read and change points and other
        // properties.
        block.invoke(this)
    }

    /**
     * Creates a MultipointBuilder.
     *
     * @param spatialReference the SpatialReference for the geometry.
     */
    public constructor(
        spatialReference: SpatialReference? = null,
        block: MultipointBuilder.() -> Unit = {}
    ) : this(CoreMultipointBuilder(spatialReference?.coreSpatialReference)) {
        block.invoke(this)
    }

    /**
     * Creates a MultipointBuilder.
     *
     * @param points the points that make up the multipoint.
     * @param spatialReference the SpatialReference for the geometry; the first point's is used when missing.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: MultipointBuilder.() -> Unit = {}
    ) : this(
        CoreMultipointBuilder(
            spatialReference?.coreSpatialReference
                ?: points.firstOrNull()?.spatialReference
                    ?.coreSpatialReference
        )
    ) {
        // Appends through the points getter, which creates and caches the wrapper. This must come
        // before block so the block sees the points. With no spatialReference the first point's
        // reference is used, and an empty iterable leaves it null.
        points.toCollection(this.points)
        block.invoke(this)
    }

    private var _points: MutablePointCollection? = null

    /**
     * Returns a PointCollection of the MultiPointBuilder.
     */
    public var points: MutablePointCollection
        get() = _points ?: MutablePointCollection.Factory
            .convertToPublic(coreMultipointBuilder.points)!!.also { _points = it }
        set(value) {
            // Keeps the cached wrapper and the core builder on the same collection, so later reads
            // and toGeometry agree.
            _points = value
            coreMultipointBuilder.points = value.coreMutablePointCollection
        }

    override fun replaceGeometry(geometry: Multipoint?) {
        coreMultipointBuilder.replaceGeometry(
            geometry?.coreMultipoint
        )
    }

    /**
     * The cast assumes this core builder only ever produces a multipoint.
     */
    override fun toGeometry(): Multipoint =
        Multipoint.Factory.convertToPublic(coreMultipointBuilder.toGeometry() as CoreMultipoint)!!

    public object Factory : WrappingFactory<CoreMultipointBuilder, MultipointBuilder>(
        ::MultipointBuilder
    )
}
