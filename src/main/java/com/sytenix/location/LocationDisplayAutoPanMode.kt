package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDisplayAutoPanMode

/**
 * Defines constants controlling the behavior of how LocationDisplay will automatically pan the map
 * when the device's location changes.
 */
public sealed class LocationDisplayAutoPanMode private constructor(
    internal val coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode,
) {
    /** The map does not pan to keep the location symbol visible. */
    public object Off : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.OFF)

    /**
     * Latitude and longitude are reported in the center of the map while panning. If you zoom in
     * or out with this auto pan mode active, auto pan will be turned off.
     */
    public object Recenter : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.RECENTER)

    /**
     * This mode is best suited for in-vehicle navigation. The current location symbol appears
     * at a fixed location, with a fixed heading, while the map moves around it. To stay at a
     * fixed heading, the map might rotate.
     */
    public object Navigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.NAVIGATION)

    /**
     * Rotates and pans the map to position the navigation symbol in the center of the map. If a
     * compass is configured, the map will rotate as the compass changes direction.
     */
    public object CompassNavigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION)

    /**
     * Used wherever a core auto pan mode has to be returned to callers as a public object.
     */
    internal object Factory {
        /**
         * Convert a [CoreLocationDisplayAutoPanMode] from the C++ API to the corresponding [LocationDisplayAutoPanMode]
         */
        fun convertToPublic(coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode): LocationDisplayAutoPanMode {
            // Each of the four core modes maps to its shared object. Any other value throws
            // instead of quietly becoming Off. So an unmapped mode shows up as an exception rather
            // than silently turning auto pan off.
            return when (coreLocationDisplayAutoPanMode) {
                CoreLocationDisplayAutoPanMode.OFF -> Off
                CoreLocationDisplayAutoPanMode.RECENTER -> Recenter
                CoreLocationDisplayAutoPanMode.NAVIGATION -> Navigation
                CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION -> CompassNavigation
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationDisplayAutoPanMode enum value to public type.")
            }
        }
    }
}
