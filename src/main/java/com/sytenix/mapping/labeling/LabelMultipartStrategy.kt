package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelMultipartStrategy

/**
 * Defines how many labels to plot per multipart feature.
 */
public sealed class LabelMultipartStrategy(coreLabelMultipartStrategy: CoreLabelMultipartStrategy) {
    /**
     * A feature-specific strategy is derived based on geometry type.
     */
    public object Automatic : LabelMultipartStrategy(CoreLabelMultipartStrategy.AUTOMATIC)

    /**
     * Labels the largest available part by its extent.
     */
    public object LabelLargest : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELLARGEST)

    /**
     * Labels the feature once per feature.
     */
    public object LabelPerFeature : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERFEATURE)

    /**
     * Labels each part (such as in polylines) in a feature.
     */
    public object LabelPerPart : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERPART)

    /**
     * Labels every line segment when disconnected segments compose a feature.
     */
    public object LabelPerSegment : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERSEGMENT)

    /**
     * The underlying core type.
     */
    internal val coreLabelMultipartStrategy: CoreLabelMultipartStrategy = coreLabelMultipartStrategy

    /**
     * Converts a core value to its public singleton. The inverse is coreLabelMultipartStrategy, so
     * converting public to core and back returns the same object, and results can be compared by
     * identity.
     */
    internal object Factory {
        /**
         * Converts an [CoreLabelMultipartStrategy] to the public [LabelMultipartStrategy].
         */
        fun convertToPublic(coreLabelMultipartStrategy: CoreLabelMultipartStrategy): LabelMultipartStrategy {
            // Each of the five declared objects has exactly one branch. A core value outside these
            // five throws IllegalArgumentException rather than falling back to Automatic, so a new
            // core value needs both a new object and a branch here.
            return when (coreLabelMultipartStrategy) {
                CoreLabelMultipartStrategy.AUTOMATIC -> Automatic
                CoreLabelMultipartStrategy.LABELLARGEST -> LabelLargest
                CoreLabelMultipartStrategy.LABELPERFEATURE -> LabelPerFeature
                CoreLabelMultipartStrategy.LABELPERPART -> LabelPerPart
                CoreLabelMultipartStrategy.LABELPERSEGMENT -> LabelPerSegment
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelMultipartStrategy enum value to public type.")
            }
        }
    }
}
