package com.sytenix.geometry

import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Mutable version of the [Point] Geometry.
 */
public class PointBuilder internal constructor(
  internal val corePointBuilder: CorePointBuilder
) : GeometryBuilder<Point>(corePointBuilder) {

  /**
   * Creates a PointBuilder from an existing [point].
   */
  public constructor(point: Point?, block: PointBuilder.() -> Unit = {}) :
      this(CorePointBuilder(point?.corePoint)) {
    // Runs after the core builder exists, so the block can set x, y, z or m on this builder.
    block()
  }

  /**
   * Creates a PointBuilder with an optional [spatialReference].
   */
  public constructor(spatialReference: SpatialReference? = null, block: PointBuilder.() -> Unit = {}) :
      this(CorePointBuilder(spatialReference?.coreSpatialReference)) {
    // Same as above. The block sees a builder that holds only the spatial reference.
    block()
  }

  public object Factory : WrappingFactory<CorePointBuilder, PointBuilder>(
      constructor = ::PointBuilder
  )

  internal fun normalize() {
    corePointBuilder.normalize()
  }

  internal fun normalize(envelope: Envelope) {
    corePointBuilder.normalizeToEnvelope(envelope.coreEnvelope)
  }

  internal fun normalize(target: Point) {
    corePointBuilder.normalizeToPointClosestTo(target.corePoint)
  }

  override fun replaceGeometry(geometry: Point?) {
    corePointBuilder.replaceGeometry(geometry?.corePoint)
  }

  override fun toGeometry(): Point {
    // The core returns a general geometry. The cast throws ClassCastException if it is not a
    // point.
    return Point.Factory.convertToPublic(corePointBuilder.toGeometry() as CorePoint)!!
  }

  /**
   * The x coordinate of the Point.
   */
  public var x: Double
    get() {
      return corePointBuilder.getX()
    }
    set(x) {
      corePointBuilder.setX(x)
    }

  /**
   * The y coordinate of the Point.
   */
  public var y: Double
    get() {
      return corePointBuilder.getY()
    }
    set(y) {
      corePointBuilder.setY(y)
    }

  /**
   * The z coordinate of the Point.
   */
  public var z: Double
    get() {
      // Unlike Point.z, this is never null, even when the point has no Z.
      return corePointBuilder.getZ()
    }
    set(z) {
      corePointBuilder.setZ(z)
    }

  /**
   * The m value of the Point.
   */
  public var m: Double
    get() {
      // Unlike Point.m, this is never null, even when the point has no M.
      return corePointBuilder.getM()
    }
    set(m) {
      corePointBuilder.setM(m)
    }

  /**
   * Offsets the point by the specified delta values.
   *
   * @param dx The delta x value to offset the point by.
   * @param dy The delta y value to offset the point by.
   */
  public fun offsetBy(dx: Double, dy: Double) {
    corePointBuilder.offsetBy(dx, dy)
  }

  /**
   * Sets the x and y coordinates of the point.
   *
   * @param x The new x coordinate of the point.
   * @param y The new y coordinate of the point.
   */
  public fun setXy(x: Double, y: Double) {
    // Sets both coordinates in one core call instead of two separate setters.
    corePointBuilder.setXY(x, y)
  }
}
