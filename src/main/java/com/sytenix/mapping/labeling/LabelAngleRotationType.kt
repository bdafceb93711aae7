package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelAngleRotationType

/**
 * Specifies the direction of the angles produced by the angle expressions for label styles.
 * When the rotation type of a label angle is [LabelAngleRotationType.Automatic] then arcade rotation type is
 * [LabelAngleRotationType.Arithmetic] for annotation and
 * [LabelAngleRotationType.Geographic] for anything else.
 */
public sealed class LabelAngleRotationType private constructor(internal val coreLabelAngleRotationType: CoreLabelAngleRotationType) {
    /**
     * Automatic mode ensures that the label expression is used with the expected rotation type for
     * the conversion of graphics to annotations.
     */
    public object Automatic : LabelAngleRotationType(CoreLabelAngleRotationType.AUTOMATIC)

    /**
     * Arithmetic rotation type.
     */
    public object Arithmetic : LabelAngleRotationType(CoreLabelAngleRotationType.ARITHMETIC)

    /**
     * Geographic rotation type.
     */
    public object Geographic : LabelAngleRotationType(CoreLabelAngleRotationType.GEOGRAPHIC)

    /**
     * Maps core values to the singleton objects, so public values can be compared by identity.
     */
    public object Factory {
        /**
         * Creates a LabelAngleRotationType from an internal LabelAngleRotationType object.
         *
         * @exclude
         */
        public fun convertToPublic(coreLabelAngleRotationType: CoreLabelAngleRotationType): LabelAngleRotationType {
            // Each core value maps to exactly one object. A core value with no branch here throws
            // IllegalArgumentException, so any new core value needs a matching branch.
            return when (coreLabelAngleRotationType) {
                CoreLabelAngleRotationType.AUTOMATIC -> Automatic
                CoreLabelAngleRotationType.ARITHMETIC -> Arithmetic
                CoreLabelAngleRotationType.GEOGRAPHIC -> Geographic
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelAngleRotationType enum value to public type.")
            }
        }
    }
}
