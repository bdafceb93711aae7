/*
 * Mirrors the core linear-unit enum as a sealed set of singleton objects, each holding its core
 * constant. Factory.convertToPublic maps a core value back to its singleton, so the same core
 * value always yields the same instance.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnitId

/**
 * The well-known ID of the linear unit.
 */
public sealed class LinearUnitId(internal val coreLinearUnitId: CoreLinearUnitId) {

  public object Centimeters : LinearUnitId(CoreLinearUnitId.CENTIMETERS)

  public object Feet : LinearUnitId(CoreLinearUnitId.FEET)

  public object Inches : LinearUnitId(CoreLinearUnitId.INCHES)

  public object Kilometers : LinearUnitId(CoreLinearUnitId.KILOMETERS)

  public object Meters : LinearUnitId(CoreLinearUnitId.METERS)

  public object Miles : LinearUnitId(CoreLinearUnitId.MILES)

  public object Millimeters : LinearUnitId(CoreLinearUnitId.MILLIMETERS)

  public object NauticalMiles : LinearUnitId(CoreLinearUnitId.NAUTICALMILES)

  /**
   * Other is a mapped value of its own, not a fallback; unmatched core values throw instead.
   */
  public object Other : LinearUnitId(CoreLinearUnitId.OTHER)

  public object Yards : LinearUnitId(CoreLinearUnitId.YARDS)

  /**
   * Creates a linear UnitId instance.
   */
  internal object Factory {
    /**
     * The when statement has one returning branch per known value, so FEET gives Feet and
     * NAUTICALMILES gives NauticalMiles.
     */
    fun convertToPublic(coreLinearUnitId: CoreLinearUnitId): LinearUnitId {
      when (coreLinearUnitId) {
        CoreLinearUnitId.OTHER -> return Other
        CoreLinearUnitId.CENTIMETERS -> return Centimeters
        CoreLinearUnitId.FEET -> return Feet
        CoreLinearUnitId.INCHES -> return Inches
        CoreLinearUnitId.KILOMETERS -> return Kilometers
        CoreLinearUnitId.METERS -> return Meters
        CoreLinearUnitId.MILES -> return Miles
        CoreLinearUnitId.MILLIMETERS -> return Millimeters
        CoreLinearUnitId.NAUTICALMILES -> return NauticalMiles
        CoreLinearUnitId.YARDS -> return Yards
      }

      // Reached only when the core value matches none of the ten branches above.
      throw IllegalArgumentException("Could not convert internal CoreLinearUnitId enum value to public type.")
    }
  }
}
