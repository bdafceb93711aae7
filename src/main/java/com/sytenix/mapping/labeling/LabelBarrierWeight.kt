package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelBarrierWeight

/**
 * Specifies the impact of a barrier on an overlapping label. This is the weight or priority of the barrier
 * class when deconfliction labels and features.
 */
public sealed class LabelBarrierWeight private constructor(internal val coreLabelBarrierWeight: CoreLabelBarrierWeight) {
    /**
     * A barrier weight of none. The barrier has no negative impact on overlapping labels.
     */
    public object None : LabelBarrierWeight(CoreLabelBarrierWeight.NONE)

    /**
     * A barrier weight of low. This barrier has a low impact on overlapping labels.
     */
    public object Low : LabelBarrierWeight(CoreLabelBarrierWeight.LOW)

    /**
     * A barrier weight of medium. This barrier has a medium impact on overlapping labels.
     */
    public object Medium : LabelBarrierWeight(CoreLabelBarrierWeight.MEDIUM)

    /**
     * A barrier weight of high. This barrier has a high impact on overlapping labels.
     */
    public object High : LabelBarrierWeight(CoreLabelBarrierWeight.HIGH)

    /**
     * Maps core values to the singleton objects, so public values can be compared by identity.
     */
    public object Factory {
        /**
         * Creates a LabelBarrierWeight from an internal LabelBarrierWeight object.
         *
         * @exclude
         */
        public fun convertToPublic(coreLabelBarrierWeight: CoreLabelBarrierWeight): LabelBarrierWeight {
            // Each of the four core weights maps to exactly one object. A core value with no
            // branch here throws IllegalArgumentException, so any new weight needs a matching
            // branch.
            return when (coreLabelBarrierWeight) {
                CoreLabelBarrierWeight.NONE -> None
                CoreLabelBarrierWeight.LOW -> Low
                CoreLabelBarrierWeight.MEDIUM -> Medium
                CoreLabelBarrierWeight.HIGH -> High
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelBarrierWeight enum value to public type.")
            }
        }
    }
}
