/*
 * Maps between core tile image format constants and public singletons: each object carries its
 * core constant, and the factory converts back.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTileImageFormat

/**
 * The image formats of tiles.
 */
public sealed class TileImageFormat(internal val coreTileImageFormat: CoreTileImageFormat) {
    /**
     * Each object passes its own core constant up, so Png8.coreTileImageFormat is PNG8 and
     * convertToPublic(PNG8) returns Png8 again.
     */
    public object Unknown : TileImageFormat(CoreTileImageFormat.UNKNOWN)
    public object Png : TileImageFormat(CoreTileImageFormat.PNG)
    public object Png8 : TileImageFormat(CoreTileImageFormat.PNG8)
    public object Png24 : TileImageFormat(CoreTileImageFormat.PNG24)
    public object Png32 : TileImageFormat(CoreTileImageFormat.PNG32)
    public object Jpg : TileImageFormat(CoreTileImageFormat.JPG)
    public object Mixed : TileImageFormat(CoreTileImageFormat.MIXED)
    public object Lerc : TileImageFormat(CoreTileImageFormat.LERC)

    /** @suppress */
    public object Factory {
        /** Converts [TileImageFormat] from [CoreTileImageFormat]. */
        public fun convertToPublic(coreTileImageFormat: CoreTileImageFormat): TileImageFormat {
            // Matches one branch per object; any value outside these eight branches falls to else
            // and throws IllegalArgumentException instead of returning a default such as Unknown.
            return when (coreTileImageFormat) {
                // UNKNOWN is an ordinary branch here, mapped to Unknown, not the fallback.
                CoreTileImageFormat.UNKNOWN -> Unknown
                CoreTileImageFormat.PNG -> Png
                CoreTileImageFormat.PNG8 -> Png8
                CoreTileImageFormat.PNG24 -> Png24
                CoreTileImageFormat.PNG32 -> Png32
                CoreTileImageFormat.JPG -> Jpg
                CoreTileImageFormat.MIXED -> Mixed
                CoreTileImageFormat.LERC -> Lerc
                else -> throw IllegalArgumentException("Could not convert internal CoreTileImageFormat enum value to public type.")
            }
        }
    }
}
