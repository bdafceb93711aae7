package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverrunStrategy

/**
 * Defines how a label can be placed if it runs over the end of its segment.
 */
public sealed class LabelOverrunStrategy(coreLabelOverrunStrategy: CoreLabelOverrunStrategy) {
    /**
     * Derives a strategy based on geometry type.
     */
    public object Automatic: LabelOverrunStrategy(CoreLabelOverrunStrategy.AUTOMATIC)

    /**
     * The label runs across segment boundaries (no intending allowed).
     */
    public object Allow: LabelOverrunStrategy(CoreLabelOverrunStrategy.ALLOW)

    /**
     * The label is constrained to the bounds of each individual segment.
     */
    public object None: LabelOverrunStrategy(CoreLabelOverrunStrategy.NONE)

    /**
     * The underlying core type.
     */
    internal val coreLabelOverrunStrategy: CoreLabelOverrunStrategy = coreLabelOverrunStrategy

    /**
     * Converts a core value to its public singleton. The inverse is coreLabelOverrunStrategy, so
     * converting public to core and back gives the same object.
     */
    internal object Factory {
        /**
         * Converts an [CoreLabelOverrunStrategy] to the public [LabelOverrunStrategy].
         */
        fun convertToPublic(coreLabelOverrunStrategy: CoreLabelOverrunStrategy): LabelOverrunStrategy {
            // NONE is checked before ALLOW here, which has no effect since each branch matches a
            // single distinct value. An unmapped core value throws IllegalArgumentException.
            return when (coreLabelOverrunStrategy) {
                CoreLabelOverrunStrategy.AUTOMATIC -> Automatic
                CoreLabelOverrunStrategy.NONE -> None
                CoreLabelOverrunStrategy.ALLOW -> Allow
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelOverrunStrategy enum value to public type.")
            }
        }
    }
}
