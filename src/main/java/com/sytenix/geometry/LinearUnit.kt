package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a unit of length.
 */
public class LinearUnit(internal val coreLinearUnit: CoreLinearUnit) : MeasurementUnit(coreLinearUnit) {

  /**
   * Constructs a linear unit from an [AreaUnit].
   *
   * @param areaUnit
   */
  public constructor(areaUnit: AreaUnit) : this(CoreLinearUnit(areaUnit.coreAreaUnit))

  /**
   * Internal only. The public ways in are the companion units, the AreaUnit constructor and the
   * wrapping factory.
   */
  internal constructor(unitId: LinearUnitId) : this(CoreLinearUnit(unitId.coreLinearUnitId))

  /**
   * Gets the linear unit ID.
   */
  public val linearUnitId: LinearUnitId
    get() = LinearUnitId.Factory.convertToPublic(coreLinearUnit.linearUnitId)

  /**
   * Converts a value in the current unit to [toUnit].
   *
   * @param toUnit a [LinearUnit]
   * @param value
   * @return a double
   */
  public fun convertTo(toUnit: LinearUnit, value: Double): Double = coreLinearUnit.convertTo(toUnit.coreLinearUnit, value)

  /**
   * Converts a value in [fromUnit] to the current unit.
   *
   * @param fromUnit a [LinearUnit]
   * @param value
   * @return a double
   */
  public fun convertFrom(fromUnit: LinearUnit, value: Double): Double = coreLinearUnit.convertFrom(fromUnit.coreLinearUnit, value)

  /**
   * Converts a measurement from meters to the current unit.
   *
   * @param value in meters
   * @return a measurement in the current unit type.
   */
  public fun fromMeters(value: Double): Double = coreLinearUnit.fromMeters(value)

  /**
   * Converts a measurement from the current unit to meters.
   *
   * @param value
   * @return a measurement in meters.
   */
  public fun toMeters(value: Double): Double = coreLinearUnit.toMeters(value)

  /**
   * Each unit is built once, when the companion is first used, and the same instance is returned
   * every time. Inherited equality compares wkid, so a separately built feet unit still equals
   * feet.
   */
  public companion object {
    /**
     * Gets a [LinearUnit] instance representing feet.
     */
    public val feet: LinearUnit = LinearUnit(LinearUnitId.Feet)

    /**
     * Gets a [LinearUnit] instance representing kilometers.
     */
    public val kilometers: LinearUnit = LinearUnit(LinearUnitId.Kilometers)

    /**
     * Gets a [LinearUnit] instance representing meters.
     */
    public val meters: LinearUnit = LinearUnit(LinearUnitId.Meters)

    /**
     * Gets a [LinearUnit] instance representing miles.
     */
    public val miles: LinearUnit = LinearUnit(LinearUnitId.Miles)
  }

  /**
   * Wraps an existing core unit, whose ID then comes back through linearUnitId.
   */
  internal object Factory : WrappingFactory<CoreLinearUnit, LinearUnit>(::LinearUnit)
}
