package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLevelOfDetail
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * One level of a tiling scheme: its number, the size of a pixel on the ground and its scale.
 */
public class LevelOfDetail internal constructor(
    internal val coreLevelOfDetail: CoreLevelOfDetail
) {

    /**
     * Creates a level of detail.
     *
     * @param level the level number
     * @param resolution the size of one pixel in map units
     * @param scale the scale of the level
     */
    public constructor(level: Int, resolution: Double, scale: Double) :
        this(CoreLevelOfDetail(level, resolution, scale))

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLevelOfDetail, LevelOfDetail>(::LevelOfDetail)
}
