package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A measurement unit for angles.
 */
public class AngularUnit internal constructor(
    internal val coreAngularUnit: CoreAngularUnit
) : MeasurementUnit(coreAngularUnit) {

    /**
     * Creates an angular unit from its unit ID.
     *
     * @param unitId The unit ID.
     */
    public constructor(unitId: AngularUnitId) : this(CoreAngularUnit(unitId.coreAngularUnitId))

    /**
     * The ID of this angular unit.
     */
    public val angularUnitId: AngularUnitId
        get() = AngularUnitId.Factory.convertToPublic(coreAngularUnit.angularUnitId)

    /**
     * Returns the converted value of an angle in the units of the given angular unit.
     */
    public fun convertFrom(fromUnit: AngularUnit, angle: Double): Double =
        coreAngularUnit.convertFrom(fromUnit.coreAngularUnit, angle)

    /**
     * Returns the converted value of an angle in the units of the given angular unit.
     */
    public fun convertTo(toUnit: AngularUnit, angle: Double): Double =
        coreAngularUnit.convertTo(toUnit.coreAngularUnit, angle)

    /**
     * Returns the converted value of an angle in the units of the angular unit.
     */
    public fun fromRadians(radians: Double): Double = coreAngularUnit.fromRadians(radians)

    /**
     * Returns the converted value of an angle in radians.
     */
    public fun toRadians(angle: Double): Double = coreAngularUnit.toRadians(angle)

    /**
     * Shared instances built once when the class is first loaded. Each wraps its own
     * CoreAngularUnit, so AngularUnit(AngularUnitId.Degrees) made elsewhere is a separate object
     * from degrees.
     */
    public companion object {
        /**
         * Degrees.
         *
         */
        public val degrees: AngularUnit = AngularUnit(AngularUnitId.Degrees)

        /**
         * Radians.
         *
         */
        public val radians: AngularUnit = AngularUnit(AngularUnitId.Radians)
    }

    /**
     * Wraps an existing CoreAngularUnit through the internal constructor, so a unit coming back
     * from core code reaches callers as an AngularUnit.
     */
    internal object Factory : WrappingFactory<CoreAngularUnit, AngularUnit>(::AngularUnit)
}
