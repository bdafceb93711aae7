package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRemoveDuplicatesStrategy

/**
 * Defines a strategy for removing duplicate labels from the map.
 */
public sealed class LabelRemoveDuplicatesStrategy(
    internal val coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy
) {

    /**
     * Represents the remove duplicate label strategy to remove only duplicate labels of all
     * label definitions in the label definitions collection.
     */
    public object
    /**
     * Each strategy is a stateless singleton that carries only its fixed core value. The public
     * type holds nothing else to keep in sync.
     */
    All :
        LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.ALL)

    /**
     * Represents the remove duplicate label strategy to automatically select the most appropriate
     * duplicate label removal behavior.
     */
    public object Automatic : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.AUTOMATIC)

    /**
     * Represents the remove duplicate label strategy to remove all labels with the same text, feature type, and label class after
     * sources, source level, and priority are taken into account.
     */
    public object
    FeatureType :
        LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.FEATURETYPE)

    /**
     * Represents the remove duplicate label strategy to remove all labels with the same text and label class after sources, source level, and priority
     * are taken into account.
     */
    public object
    LabelClass :
        LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.LABELCLASS)

    /**
     * Represents the remove duplicate label strategy to duplicate labels are not removed.
     */
    public object
    /**
     * None keeps every duplicate label. It is a real strategy, not an absent value, and
     * round-trips through the factory like the others.
     */
    None :
        LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.NONE)

    /** Factory creation class for LabelRemoveDuplicatesStrategy. */
    internal object Factory {
        /**
         * Converts an internal CoreLabelRemoveDuplicatesStrategy to an external LabelRemoveDuplicatesStrategy.
         */
        fun convertToPublic(coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy): LabelRemoveDuplicatesStrategy {
            // Each core value maps back to its one singleton object, so the result can be compared
            // with == or checked with `is`. A core value with no branch here throws
            // IllegalArgumentException rather than falling back to Automatic or None.
            return when (coreLabelRemoveDuplicatesStrategy) {
                CoreLabelRemoveDuplicatesStrategy.AUTOMATIC -> Automatic
                CoreLabelRemoveDuplicatesStrategy.ALL -> All
                CoreLabelRemoveDuplicatesStrategy.FEATURETYPE -> FeatureType
                CoreLabelRemoveDuplicatesStrategy.LABELCLASS -> LabelClass
                CoreLabelRemoveDuplicatesStrategy.NONE -> None
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelRemoveDuplicatesStrategy enum value to public type.")
            }
        }
    }
}
