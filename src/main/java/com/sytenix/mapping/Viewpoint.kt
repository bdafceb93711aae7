package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreViewpoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * What a map view shows: the geometry it centers on, the scale and the rotation.
 */
public class Viewpoint internal constructor(
    internal val coreViewpoint: CoreViewpoint
) {
    /**
     * Constructs a Viewpoint centered on a point at a scale.
     *
     * @param center the point the view centers on
     * @param scale the scale of the view
     * @param rotation the rotation of the view in degrees
     */
    public constructor(center: Point, scale: Double, rotation: Double = 0.0) : this(
        CoreViewpoint(center.corePoint, scale, rotation)
    )

    /** The geometry the view centers on. */
    public val targetGeometry: Geometry
        get() = Geometry.Factory.convertToPublic(coreViewpoint.targetGeometry)!!

    /** The scale of the view. */
    public val targetScale: Double
        get() = coreViewpoint.targetScale

    /** The rotation of the view in degrees. */
    public val rotation: Double
        get() = coreViewpoint.rotation

    /** @suppress */
    public object Factory : WrappingFactory<CoreViewpoint, Viewpoint>(::Viewpoint)
}
