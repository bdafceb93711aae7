package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreTileInfo
import com.sytenix.internal.platformextensions.createCoreArray

/**
 * The tiling scheme of a tiled layer: its levels, tile size, image format, origin and spatial
 * reference.
 */
public class TileInfo internal constructor(
    internal val coreTileInfo: CoreTileInfo
) {

    /**
     * Creates a tiling scheme.
     *
     * @param dpi the dots per inch of the tiles
     * @param format the image format of the tiles
     * @param levelsOfDetail the levels of the scheme
     * @param origin the upper left corner of the tiling grid
     * @param spatialReference the spatial reference of the tiles
     * @param tileHeight the height of a tile in pixels
     * @param tileWidth the width of a tile in pixels
     */
    public constructor(
        dpi: Int,
        format: TileImageFormat,
        levelsOfDetail: List<LevelOfDetail>,
        origin: Point,
        spatialReference: SpatialReference,
        tileHeight: Int,
        tileWidth: Int
    ) : this(
        CoreTileInfo(
            dpi,
            format.coreTileImageFormat,
            levelsOfDetail.map { it.coreLevelOfDetail }.createCoreArray(CoreElementType.LEVELOFDETAIL),
            origin.corePoint,
            spatialReference.coreSpatialReference,
            tileHeight,
            tileWidth
        )
    )

    /** @suppress */
    public companion object Factory {
        /** Wraps a core TileInfo; a TileInfo always has one. */
        public fun convertToPublic(coreTileInfo: CoreTileInfo): TileInfo = TileInfo(coreTileInfo)
    }
}
