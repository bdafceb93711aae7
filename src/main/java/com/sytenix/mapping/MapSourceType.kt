package com.sytenix.mapping

import com.sytenix.internal.jni.CoreMapSourceType

/**
 * Describes the origin of an [ArcGISMap].
 */
public sealed class MapSourceType private constructor(internal val coreMapSourceType: CoreMapSourceType) {
    /**
     * Web map source type.
     */
    public object Webmap : MapSourceType(CoreMapSourceType.WEBMAP)

    /**
     * Mobile Map Package source type.
     */
    public object MobileMapPackage : MapSourceType(CoreMapSourceType.MOBILEMAPPACKAGE)

    /**
     * Only WEBMAP and MOBILEMAPPACKAGE convert. Any other core value throws
     * IllegalArgumentException, so every new subclass needs a branch here too.
     */
    public object Factory {
        /**
         * Converts a [CoreMapSourceType] to a [MapSourceType]. If the [coreMapSourceType] does not match one of the values in
         * [MapSourceType], an [IllegalArgumentException] will be thrown.
         *
         * @param coreMapSourceType The [CoreMapSourceType] to convert.
         */
        public fun convertToPublic(coreMapSourceType: CoreMapSourceType): MapSourceType =
            when (coreMapSourceType) {
                // The unqualified names resolve to the nested objects of this class.
                CoreMapSourceType.WEBMAP -> Webmap
                CoreMapSourceType.MOBILEMAPPACKAGE -> MobileMapPackage
                else -> {
                    // No known CoreMapSourceType enum values match, throw an error.
                    throw IllegalArgumentException("Could not convert internal CoreMapSourceType enum value to public type.")
                }
            }
    }
}
