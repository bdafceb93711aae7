package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewRefreshMode

/**
 * KML view refresh modes.
 */
public sealed class KmlViewRefreshMode(internal val coreKmlViewRefreshMode: CoreKMLViewRefreshMode) {
    /**
     * View never results in a refresh.
     */
    public object Never : KmlViewRefreshMode(CoreKMLViewRefreshMode.NEVER)

    /**
     * View results in a refresh when the view stops.
     */
    public object OnStop : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONSTOP)

    /**
     * View results in a refresh when there is a request.
     */
    public object OnRequest : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREQUEST)

    /**
     * View results in a refresh when the region changes.
     */
    public object OnRegion : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREGION)

    /**
     * Converts a core refresh mode to its singleton object. A core value not listed here,
     * including any added later, throws IllegalArgumentException instead of falling back to a
     * default mode.
     */
    internal object Factory {
        fun convertToPublic(coreKmlViewRefreshMode: CoreKMLViewRefreshMode): KmlViewRefreshMode {
            return when (coreKmlViewRefreshMode) {
                CoreKMLViewRefreshMode.NEVER -> Never
                CoreKMLViewRefreshMode.ONSTOP -> OnStop
                CoreKMLViewRefreshMode.ONREQUEST -> OnRequest
                CoreKMLViewRefreshMode.ONREGION -> OnRegion
                else -> throw IllegalArgumentException("Could not convert internal CoreKMLViewRefreshMode enum value to public type.")
            }
        }
    }
}
