package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipartBuilder

/**
 * Base class for builders of multipart geometries, such as polygons and polylines.
 */

public sealed class MultipartBuilder<T : Multipart> constructor(
    internal val coreMultipartBuilder: CoreMultipartBuilder
) : GeometryBuilder<T>(coreMultipartBuilder) {

    /**
     * Holds the wrapper made on first read or assigned by the setter, so parts returns one
     * instance until it is replaced.
     */
    private var _parts: MutablePartCollection? = null

    /**
     * Add the point to the active builder. This will return the index of the newly added point to
     * the underlying part.
     *
     * @param x The x value of the point.
     * @param y The y value of the point.
     */
    public fun addPoint(x: Double, y: Double): Int =
        coreMultipartBuilder.addPointXY(x, y).toInt()

    /**
     * Add the point to the active builder. This will return the index of the newly added point to
     * the underlying part.
     *
     * @param x The x value of the point.
     * @param y The y value of the point.
     * @param z The z value of the point.
     */
    public fun addPoint(x: Double, y: Double, z: Double): Int =
        coreMultipartBuilder.addPointXYZ(x, y, z).toInt()

    /**
     * Add the point to the active builder. This will return the index of the newly added point to
     * the underlying part.
     *
     * @param point The point to add.
     */
    public fun addPoint(point: Point): Int = coreMultipartBuilder.addPoint(point.corePoint).toInt()

    /**
     * Returns the collection of parts of the multipart builder.
     */
    public var parts: MutablePartCollection
        get() = _parts ?: MutablePartCollection.Factory
            .convertToPublic(coreMultipartBuilder.parts)!!.also { _parts = it }
        set(value) {
            // The cache and the core builder are updated together so that parts and the core state
            // refer to the same collection. Without the second line, the core builder would keep
            // its old parts.
            _parts = value
            coreMultipartBuilder.parts = value.coreMutablePartCollection
        }

    internal object Factory : MultipartBuilderFactory()
}
