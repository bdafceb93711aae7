package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A measurement unit for areas.
 */
public class AreaUnit internal constructor(
    internal val coreAreaUnit: CoreAreaUnit
) : MeasurementUnit(coreAreaUnit) {

    /**
     * Creates an area unit from its unit ID.
     *
     * @param unitId The unit ID.
     */
    public constructor(unitId: AreaUnitId) : this(CoreAreaUnit(unitId.coreAreaUnitId))

    /**
     * The ID of this area unit.
     */
    public val areaUnitId: AreaUnitId
        get() = AreaUnitId.Factory.convertToPublic(coreAreaUnit.areaUnitId)

    /**
     * Returns the converted value of an area in the units of the given area unit.
     */
    public fun convertFrom(fromUnit: AreaUnit, area: Double): Double =
        coreAreaUnit.convertFrom(fromUnit.coreAreaUnit, area)

    /**
     * Returns the converted value of an area in the units of the given area unit.
     */
    public fun convertTo(toUnit: AreaUnit, area: Double): Double =
        coreAreaUnit.convertTo(toUnit.coreAreaUnit, area)

    /**
     * Returns the converted value of an area given in square meters.
     */
    public fun fromSquareMeters(area: Double): Double =
        coreAreaUnit.fromSquareMeters(area)

    /**
     * Secondary constructor from a LinearUnit.
     *
     * @param linearUnit The unit used for the linear measure of sides of the areal units.
     */
    public constructor(linearUnit: LinearUnit) : this(CoreAreaUnit(linearUnit.coreLinearUnit))

    /**
     * Returns the converted value of an area in square meters.
     */
    public fun toSquareMeters(area: Double): Double = coreAreaUnit.toSquareMeters(area)

    /**
     * Shared instances created once at class load. Each wraps a fresh CoreAreaUnit, so
     * AreaUnit(AreaUnitId.SquareMeters) built elsewhere is a different object from squareMeters,
     * even though both report the same areaUnitId.
     */
    public companion object {
        /**
         * Square meters.
         *
         */
        public val squareMeters: AreaUnit = AreaUnit(AreaUnitId.SquareMeters)

        /**
         * Square kilometers.
         *
         */
        public val squareKilometers: AreaUnit = AreaUnit(AreaUnitId.SquareKilometers)

        /**
         * Square feet (International).
         *
         */
        public val squareFeet: AreaUnit = AreaUnit(AreaUnitId.SquareFeet)

        /**
         * Square miles (International).
         *
         */
        public val squareMiles: AreaUnit = AreaUnit(AreaUnitId.SquareMiles)
    }

    /**
     * Wraps a CoreAreaUnit that already exists, using the internal constructor rather than the
     * unit ID or LinearUnit constructors, so no new core unit is created when a core result is
     * turned into an AreaUnit.
     */
    internal object Factory : WrappingFactory<CoreAreaUnit, AreaUnit>(::AreaUnit)
}
