/*
 * Gives each core area unit ID a public singleton that keeps that core value, and maps core values
 * back to these singletons. AreaUnit passes the kept value to the core unit it creates, and turns
 * the unit's reported ID back into a singleton through the factory. The two directions must stay
 * in step: a new object here needs a matching branch in the factory, or reading areaUnitId from a
 * unit built with it will throw.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnitId

/**
 * Defines the ID of the area units.
 *
 */
public sealed class AreaUnitId(internal val coreAreaUnitId: CoreAreaUnitId) {

    /**
     * Other.
     *
     */
    public object Other : AreaUnitId(CoreAreaUnitId.OTHER)

    /**
     * Acres.
     *
     */
    public object Acres : AreaUnitId(CoreAreaUnitId.ACRES)

    /**
     * Hectares.
     */
    public object Hectares : AreaUnitId(CoreAreaUnitId.HECTARES)

    /**
     * Square centimeters.
     */
    public object SquareCentimeters : AreaUnitId(CoreAreaUnitId.SQUARECENTIMETERS)

    /**
     * Square decimeters.
     */
    public object SquareDecimeters : AreaUnitId(CoreAreaUnitId.SQUAREDECIMETERS)

    /**
     * Square feet.
     */
    public object SquareFeet : AreaUnitId(CoreAreaUnitId.SQUAREFEET)

    /**
     * Square kilometers.
     */
    public object SquareKilometers : AreaUnitId(CoreAreaUnitId.SQUAREKILOMETERS)

    /**
     * Square meters.
     */
    public object SquareMeters : AreaUnitId(CoreAreaUnitId.SQUAREMETERS)

    /**
     * Square miles.
     */
    public object SquareMiles : AreaUnitId(CoreAreaUnitId.SQUAREMILES)

    /**
     * Square millimeters.
     */
    public object SquareMillimeters : AreaUnitId(CoreAreaUnitId.SQUAREMILLIMETERS)

    /**
     * Square yards.
     */
    public object SquareYards : AreaUnitId(CoreAreaUnitId.SQUAREYARDS)

    internal object Factory {
        /**
         * Has one branch for each of the eleven singletons. The branch order differs from the
         * declaration order, which is harmless because each branch tests a different value. A core
         * value not listed reaches the else branch and throws IllegalArgumentException, and Other
         * is never used as a default.
         */
        fun convertToPublic(coreAreaUnitId: CoreAreaUnitId) = when (coreAreaUnitId) {
            CoreAreaUnitId.OTHER -> Other
            CoreAreaUnitId.ACRES -> Acres
            CoreAreaUnitId.HECTARES -> Hectares
            CoreAreaUnitId.SQUARECENTIMETERS -> SquareCentimeters
            CoreAreaUnitId.SQUAREDECIMETERS -> SquareDecimeters
            CoreAreaUnitId.SQUAREFEET -> SquareFeet
            CoreAreaUnitId.SQUAREKILOMETERS -> SquareKilometers
            CoreAreaUnitId.SQUAREMETERS -> SquareMeters
            CoreAreaUnitId.SQUAREMILLIMETERS -> SquareMillimeters
            CoreAreaUnitId.SQUAREMILES -> SquareMiles
            CoreAreaUnitId.SQUAREYARDS -> SquareYards
            else -> throw IllegalArgumentException("Could not convert internal CoreAreaUnitId enum value to public type.")
        }
    }
}
