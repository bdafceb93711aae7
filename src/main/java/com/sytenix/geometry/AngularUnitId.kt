/*
 * Gives each core angular unit ID a public singleton that keeps the core value, and maps core
 * values back to these singletons. AngularUnit builds its core unit from the kept value and reads
 * its ID back through the factory, so an ID goes in and comes out as the same object.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnitId

/**
 * Defines the ID of the angular unit.
 *
 */
public sealed class AngularUnitId(internal val coreAngularUnitId: CoreAngularUnitId) {

    /**
     * Other.
     *
     */
    public object Other : AngularUnitId(CoreAngularUnitId.OTHER)

    /**
     * Degrees.
     *
     */
    public object Degrees : AngularUnitId(CoreAngularUnitId.DEGREES)

    /**
     * Grads.
     */
    public object Grads : AngularUnitId(CoreAngularUnitId.GRADS)

    /**
     * Minutes.
     */
    public object Minutes : AngularUnitId(CoreAngularUnitId.MINUTES)

    /**
     * Radians.
     */
    public object Radians : AngularUnitId(CoreAngularUnitId.RADIANS)

    /**
     * Seconds.
     */
    public object Seconds : AngularUnitId(CoreAngularUnitId.SECONDS)

    internal object Factory {
        /**
         * Always returns one of the shared singletons, so results can be compared by identity. A
         * core value with no branch here throws IllegalArgumentException instead of falling back
         * to Other.
         */
        fun convertToPublic(coreAngularUnitId: CoreAngularUnitId) = when (coreAngularUnitId) {
            CoreAngularUnitId.OTHER -> Other
            CoreAngularUnitId.DEGREES -> Degrees
            CoreAngularUnitId.GRADS -> Grads
            CoreAngularUnitId.MINUTES -> Minutes
            CoreAngularUnitId.RADIANS -> Radians
            CoreAngularUnitId.SECONDS -> Seconds
            else -> throw IllegalArgumentException("Could not convert internal CoreAngularUnitId enum value to public type.")
        }
    }
}
