package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapState

/**
 * This class represents the state of a quick snap hint when the tap is on top of the target map or scene view.
 */
public sealed class SnapState(internal val coreSnapState: CoreSnapState) {

    /**
     * State used to tell users that their interaction has snapped to a feature in the map and
     * will create a connected geometry if the feature is edited or added to.
     */
    public data object SnappedToFeature: SnapState(CoreSnapState.SNAPPEDTOFEATURE)

    /**
     * State used to tell users that their interaction has snapped to an existing geometry that
     * may or may not be connected to anything.
     */
    public data object SnappedToGeometryGuide: SnapState(CoreSnapState.SNAPPEDTOGEOMETRYGUIDE)

    /**
     * State used to tell users that their interaction is currently not snapping to anything.
     */
    public data object Unsnapped: SnapState(CoreSnapState.UNSNAPPED)

    /**
     * Companion object that can be used to convert a [CoreSnapState] to [SnapState].
     */
    internal object Factory {

        /**
         * Convert a [CoreSnapState] value into a [SnapState] value.
         */
        fun convertToPublic(coreSnapState: CoreSnapState): SnapState {
            // Each core value maps to a single shared object. Any core value not listed throws
            // IllegalArgumentException instead of falling back to Unsnapped.
            return when (coreSnapState) {
                CoreSnapState.SNAPPEDTOFEATURE -> SnappedToFeature
                CoreSnapState.SNAPPEDTOGEOMETRYGUIDE -> SnappedToGeometryGuide
                CoreSnapState.UNSNAPPED -> Unsnapped
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreSnapState enum value to public type."
                )
            }
        }
    }
}
