package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayerStyle

/**
 * The Bing Maps layer styles.
 */
public sealed class BingMapsLayerStyle private constructor(internal val coreBingMapsLayerStyle: CoreBingMapsLayerStyle) {

    /**
     * A Bing Maps style featuring Aerial imagery.
     */
    public object Aerial : BingMapsLayerStyle(CoreBingMapsLayerStyle.AERIAL)

    /**
     * A Bing Maps style displaying aerial imagery with a hybrid overlay.
     */
    public object Hybrid : BingMapsLayerStyle(CoreBingMapsLayerStyle.HYBRID)

    /**
     * A Bing Maps style displaying vector map data.
     */
    public object Road : BingMapsLayerStyle(CoreBingMapsLayerStyle.ROAD)

    /**
     * Maps each core style to its singleton, so the results compare by identity.
     */
    public object Factory {
        /**
         * Converts an internal CoreBingMapsLayerStyle value to [BingMapsLayerStyle].
         */
        public fun convertToPublic(coreBingMapsLayerStyle: CoreBingMapsLayerStyle): BingMapsLayerStyle =
            when (coreBingMapsLayerStyle) {
                CoreBingMapsLayerStyle.AERIAL -> Aerial
                CoreBingMapsLayerStyle.HYBRID -> Hybrid
                CoreBingMapsLayerStyle.ROAD -> Road
                // UNKNOWN has no public counterpart; reading style on a layer throws when the core
                // reports it.
                CoreBingMapsLayerStyle.UNKNOWN ->
                    throw IllegalArgumentException("Could not convert internal BingMapsLayerStyle value to public type.")
                else -> {
                    // Covers any core value not matched above.
                    throw IllegalArgumentException("Could not convert internal CoreBingMapsLayerStyle enum value to public type.")
                }
            }
    }

}
