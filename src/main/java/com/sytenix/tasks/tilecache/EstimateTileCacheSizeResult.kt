package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Stores the result of an EstimateTileCacheSizeJob.
 */
public class EstimateTileCacheSizeResult(
    internal val coreEstimateTileCacheSizeResult: CoreEstimateTileCacheSizeResult
) {

    /**
     * This factory is plain, not caching, and the constructor registers nothing, unlike the job
     * and parameter classes.
     */
    internal object Factory : WrappingFactory<CoreEstimateTileCacheSizeResult, EstimateTileCacheSizeResult>(
        ::EstimateTileCacheSizeResult
    )

    /**
     * The final estimated file size of the tile cache.
     */
    public val fileSize: Long
        get() = coreEstimateTileCacheSizeResult.fileSize

    /**
     * The final estimated tile count of the tile cache.
     */
    public val tileCount: Long
        get() = coreEstimateTileCacheSizeResult.tileCount
}
