package com.sytenix.mapping

import com.sytenix.internal.jni.CoreLocalItemType

/**
 * Types of local data
 */
public sealed class LocalItemType private constructor(internal val coreLocalItemType: CoreLocalItemType) {

    /**
     * Unknown or invalid data type.
     */
    public object Unknown : LocalItemType(CoreLocalItemType.UNKNOWN)

    /**
     * Mobile map data.
     */
    public object MobileMap : LocalItemType(CoreLocalItemType.MOBILEMAP)

    /**
     * Mobile scene data.
     */
    public object MobileScene : LocalItemType(CoreLocalItemType.MOBILESCENE)

    /**
     * Mobile map package.
     */
    public object MobileMapPackage : LocalItemType(CoreLocalItemType.MOBILEMAPPACKAGE)

    /**
     * Mobile scene package.
     */
    public object MobileScenePackage : LocalItemType(CoreLocalItemType.MOBILESCENEPACKAGE)

  /**
   * This must cover every subclass. A core value with no branch here falls to `else` and throws
   * IllegalArgumentException, so adding a type means adding both an object and a branch. The
   * reverse direction uses the coreLocalItemType property held by each object.
   */
  public object Factory {
        /**
         * Converts a [CoreLocalItemType] to a [LocalItemType]. If the [coreLocalItemType] does not match one of the values in
         * [LocalItemType], an [IllegalArgumentException] will be thrown.
         *
         * @param coreLocalItemType The [CoreLocalItemType] to convert.
         */
        public fun convertToPublic(coreLocalItemType: CoreLocalItemType): LocalItemType =
            when (coreLocalItemType) {
                // Each branch returns a shared singleton, so results can be compared by identity
                // or matched in a `when`.
                CoreLocalItemType.UNKNOWN -> LocalItemType.Unknown
                CoreLocalItemType.MOBILEMAP -> LocalItemType.MobileMap
                CoreLocalItemType.MOBILESCENE -> LocalItemType.MobileScene
                CoreLocalItemType.MOBILEMAPPACKAGE -> LocalItemType.MobileMapPackage
                CoreLocalItemType.MOBILESCENEPACKAGE -> LocalItemType.MobileScenePackage
                else -> {
                    // No known CoreLocalItemType enum values match, throw an error.
                    throw IllegalArgumentException("Could not convert internal CoreLocalItemType enum value to public type.")
                }
            }
    }
}
