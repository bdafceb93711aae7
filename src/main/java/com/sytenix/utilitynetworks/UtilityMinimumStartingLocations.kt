package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityMinimumStartingLocations

/** Specifies the permitted number of starting locations required by an operation.
 */
public sealed class UtilityMinimumStartingLocations(internal val coreUtilityMinimumStartingLocations: CoreUtilityMinimumStartingLocations) {

    /** Only one starting location is required.
     */
    public object One : UtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations.ONE)

    /** Many starting locations are required.
     */
    public object Many : UtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations.MANY)

    /**
     * Maps core values back to the shared public singletons. Each object already holds its core
     * value, so both directions must list the same values.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityMinimumStartingLocations: CoreUtilityMinimumStartingLocations): UtilityMinimumStartingLocations {
            return when (coreUtilityMinimumStartingLocations) {
                CoreUtilityMinimumStartingLocations.ONE -> One
                // Any core value without a branch here throws IllegalArgumentException, so a new
                // core value needs a new object and a new branch.
                CoreUtilityMinimumStartingLocations.MANY -> Many
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityMinimumStartingLocations enum value to public type.")
            }
        }
    }
}
