package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a geometry Point. A Point is 0-dimensional and represents a single location
 * in coordinate space.
 *
 * This is a concrete implementation of the Geometry class.
 */
public class Point internal constructor(
  internal val corePoint: CorePoint
) : Geometry(corePoint) {

  public constructor(
    x: Double,
    y: Double,
    z: Double,
    spatialReference: SpatialReference? = null
  ) : this(CorePoint(x, y, z, spatialReference?.coreSpatialReference)) {
    // Keeps the caller's spatialReference instance. The z/m constructor below does not set this
    // field.
    _spatialReference = spatialReference
  }

  public constructor(
    x: Double,
    y: Double,
    spatialReference: SpatialReference? = null
  ) : this(CorePoint(x, y, spatialReference?.coreSpatialReference)) {
    _spatialReference = spatialReference
  }

  /**
   * Passing null for z or m builds a point without that value; see createCorePoint.
   */
  public constructor(
    x: Double,
    y: Double,
    z: Double? = null,
    m: Double? = null,
    spatialReference: SpatialReference? = null
  ) : this(
    corePoint = createCorePoint(
      x = x,
      y = y,
      z = z,
      m = m,
      spatialReference = spatialReference
    )
  )

  public object Factory : WrappingFactory<CorePoint, Point>(
    constructor = ::Point
  )

  /**
   * The M value of the point, optional. If no M value is present null is returned.
   */
  public val m: Double?
    get() {
      // Returns null when the point has no M, rather than whatever the core would report.
      if (!hasM) return null
      return corePoint.getM()
    }

  /**
   * The X coordinate of the point.
   */
  public val x: Double
    get() = corePoint.getX()

  /**
   * The Y coordinate of the point.
   */
  public val y: Double
    get() = corePoint.getY()

  /**
   * The Z coordinate of the point, optional. If no Z value is present null is returned.
   */
  public val z: Double?
    get() {
      if (!hasZ) return null
      return corePoint.getZ()
    }

  public companion object {
    /**
     * Helper function that creates a new [CorePoint] instance.
     */
    internal fun createCorePoint(
      x: Double,
      y: Double,
      z: Double? = null,
      m: Double? = null,
      spatialReference: SpatialReference? = null
    ): CorePoint = when {
      // Order matters: z and m together are checked first, then m alone, then z alone. For
      // example, z = 5.0 with m = null falls through to the plain x, y, z constructor.
      z != null && m != null -> CorePoint.createWithZMSpatialReference(
        x,
        y,
        z,
        m,
        spatialReference?.coreSpatialReference
      )

      m != null -> CorePoint.createWithMSpatialReference(
        x,
        y,
        m,
        spatialReference?.coreSpatialReference
      )

      z != null -> CorePoint(
        x,
        y,
        z,
        spatialReference?.coreSpatialReference
      )

      else -> CorePoint(
        x,
        y,
        spatialReference?.coreSpatialReference
      )
    }
  }
}
