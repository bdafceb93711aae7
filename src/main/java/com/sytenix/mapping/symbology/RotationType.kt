/*
 * Maps the core rotation type to two public singletons, Arithmetic and Geographic, each holding
 * its core value, while Factory maps a core value back.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRotationType

/**
 * How a renderer's rotation expression values are read.
 */
public sealed class RotationType(internal val coreRotationType: CoreRotationType) {
    public object Arithmetic : RotationType(CoreRotationType.ARITHMETIC)
    public object Geographic : RotationType(CoreRotationType.GEOGRAPHIC)

    /** @suppress */
    public object Factory {
        /** Converts [RotationType] from [CoreRotationType]. */
        public fun convertToPublic(coreRotationType: CoreRotationType): RotationType {
            // ARITHMETIC gives Arithmetic and GEOGRAPHIC gives Geographic; any other core value
            // throws IllegalArgumentException.
            return when (coreRotationType) {
                CoreRotationType.ARITHMETIC -> Arithmetic
                CoreRotationType.GEOGRAPHIC -> Geographic
                else -> throw IllegalArgumentException("Could not convert internal CoreRotationType enum value to public type.")
            }
        }
    }
}
