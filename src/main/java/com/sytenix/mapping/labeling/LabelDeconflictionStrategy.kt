package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelDeconflictionStrategy

/**
 * Specifies the strategy used for label deconfliction. The strategy used determines how and when labels are
 * displayed during the labeling process.
 */
public sealed class LabelDeconflictionStrategy private constructor(internal val coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy) {
    /**
     * Automatically selects a strategy based on the geometry type; [Dynamic]
     * for polygon and line, and [Static] for point and multipoint. This is
     * the default behavior.
     */
    public object Automatic : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.AUTOMATIC)

    /**
     * Features and labels can enter and exit the visible extent as the user pans and zooms the map. This
     * strategy allows previously hidden labels to reappear if the user navigates away from a crowded area
     * and back. Labels may also move around a bit as they adjust to deconflict with their neighbors. Typically,
     * this option is used for polygon and line features. To automatically select a strategy based on the
     * feature type being labeled. Use [Automatic].
     */
    public object Dynamic : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.DYNAMIC)

    /**
     * Labels are tested against each other as they are generated. Once a label has a position, it never
     * goes away until the user zooms into a much more detailed scale or edits the underlying feature. This
     * strategy never allows a label to be removed from the map once it has been displayed, except when the
     * label expression is temporarily not defined for that feature.
     */
    public object DynamicNeverRemove : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE)

    /**
     * Static deconfliction strategy. [Automatic] selects it for point and multipoint features.
     */
    public object Static : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.STATIC)

    /**
     * Labels are never removed due to conflicting labels.
     */
    public object None : LabelDeconflictionStrategy(CoreLabelDeconflictionStrategy.NONE)

    /**
     * Maps core values to the singleton objects, so public values can be compared by identity and
     * used in exhaustive when expressions.
     */
    public object Factory {
        /**
         * Creates a LabelDeconflictionStrategy from an internal LabelDeconflictionStrategy object.
         *
         * @exclude
         */
        public fun convertToPublic(coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy): LabelDeconflictionStrategy {
            // Branch order differs from the declaration order but has no effect, because each
            // branch matches a distinct constant. A core value with no branch throws
            // IllegalArgumentException, so any new strategy needs a branch here and a matching
            // object above.
            return when (coreLabelDeconflictionStrategy) {
                CoreLabelDeconflictionStrategy.AUTOMATIC -> Automatic
                CoreLabelDeconflictionStrategy.DYNAMIC -> Dynamic
                CoreLabelDeconflictionStrategy.NONE -> None
                CoreLabelDeconflictionStrategy.STATIC -> Static
                // DYNAMICNEVERREMOVE maps to DynamicNeverRemove, whose name differs from the core
                // constant only by case and word breaks.
                CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE -> DynamicNeverRemove
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelDeconflictionStrategy enum value to public type.")
            }
        }
    }
}
