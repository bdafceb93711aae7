package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerQueryOption

/**
 * Enumerates possible query definitions for generating a geodatabase. There is a value
 * in this enum corresponding to each of the query options available when generating a geodatabase.
 */
public sealed class GenerateLayerQueryOption(
    internal val coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption
) {
    /**
     * Includes all features, related records, and attachments for the layers in the geodatabase.
     */
    public object All : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.ALL)

    /**
     * Excludes features, related records, and attachments for the layers in the geodatabase.
     */
    public object None : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.NONE)

    /**
     * Uses query filters on the layers. The features which satisfy the filter conditions
     * as well as related records and attachments will use the range specified on the layer.
     */
    public object UseFilter : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.USEFILTER)

    /**
     * Only the core-to-public direction is handled here. The public-to-core direction is the
     * `coreGenerateLayerQueryOption` carried by each object.
     */
    internal object Factory {

        /**
         * Converts a `GenerateLayerQueryOption` value from the internal core type to the public core type.
         *
         * @param coreGenerateLayerQueryOption the internal value to be converted
         * @return the converted public value
         */
        fun convertToPublic(coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption):
            GenerateLayerQueryOption {
            // Each core value maps to one singleton object, so results can be compared with `==`
            // or `is`. A core value with no public counterpart throws IllegalArgumentException
            // rather than falling back to a default option.
            return when (coreGenerateLayerQueryOption) {
                CoreGenerateLayerQueryOption.ALL -> All
                CoreGenerateLayerQueryOption.NONE -> None
                CoreGenerateLayerQueryOption.USEFILTER -> UseFilter
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreGenerateLayerQueryOption enum " +
                        "value to public type."
                )
            }
        }
    }
}
