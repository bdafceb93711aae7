/*
 * Exposes a core point collection as a Kotlin mutable list of Point. AbstractMutableList derives
 * the remaining list operations from size, get, set, add at an index and removeAt. Each of these
 * turns the Int index into a Long and calls the core.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMutablePointCollection
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The changeable list of points of a multipoint builder.
 */
public class MutablePointCollection internal constructor(
    internal val coreMutablePointCollection: CoreMutablePointCollection
) : AbstractMutableList<Point>() {

    public constructor(spatialReference: SpatialReference? = null) :
        this(CoreMutablePointCollection(spatialReference?.coreSpatialReference))

    public val spatialReference: SpatialReference?
        get() = SpatialReference.Factory.convertToPublic(coreMutablePointCollection.spatialReference)

    override val size: Int
        get() = coreMutablePointCollection.size.toInt()

    /**
     * The !! throws NullPointerException if the core returns no point for the index.
     */
    override fun get(index: Int): Point = Point.Factory.convertToPublic(coreMutablePointCollection.getPoint(index.toLong()))!!

    /**
     * The point is read before setPoint, so the returned value is the one that was replaced.
     */
    override fun set(index: Int, element: Point): Point =
        get(index).also { coreMutablePointCollection.setPoint(index.toLong(), element.corePoint) }

    /**
     * add(element) from AbstractMutableList calls this with index size, so it also appends.
     */
    override fun add(index: Int, element: Point) {
        coreMutablePointCollection.insertPoint(index.toLong(), element.corePoint)
    }

    /**
     * The point is read before removePoint, so the caller gets the removed point.
     */
    override fun removeAt(index: Int): Point =
        get(index).also { coreMutablePointCollection.removePoint(index.toLong()) }

    internal object Factory : WrappingFactory<CoreMutablePointCollection, MutablePointCollection>(::MutablePointCollection)
}
