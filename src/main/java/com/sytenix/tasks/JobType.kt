package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobType

/**
 * The type of job.
 */
public sealed class JobType private constructor(internal val coreJobType: CoreJobType){
    /**
     * A job that generates a geodatabase.
     */
    public object GenerateGeodatabaseJob : JobType(CoreJobType.GENERATEGEODATABASEJOB)

    /**
     * A job that syncs a geodatabase.
     */
    public object SyncGeodatabaseJob : JobType(CoreJobType.SYNCGEODATABASEJOB)

    /**
     * A job that exports a tile cache.
     */
    public object ExportTileCacheJob : JobType(CoreJobType.EXPORTTILECACHEJOB)

    /**
     * A job that estimates the size of a tile cache.
     */
    public object EstimateTileCacheSizeJob : JobType(CoreJobType.ESTIMATETILECACHESIZEJOB)

    /**
     * A geoprocessing job.
     */
    public object GeoprocessingJob : JobType(CoreJobType.GEOPROCESSINGJOB)

    /**
     * A job that generates an offline map.
     */
    public object GenerateOfflineMapJob : JobType(CoreJobType.GENERATEOFFLINEMAPJOB)

    /**
     * A job that exports vector tiles.
     */
    public object ExportVectorTilesJob : JobType(CoreJobType.EXPORTVECTORTILESJOB)

    /**
     * A job that syncs an offline map.
     */
    public object OfflineMapSyncJob : JobType(CoreJobType.OFFLINEMAPSYNCJOB)

    /**
     * A job that downloads a preplanned offline map.
     */
    public object DownloadPreplannedOfflineMapJob : JobType(CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB)

    /**
     * A job validating a utility network.
     */
    public object UtilityNetworkValidationJob : JobType(CoreJobType.UTILITYNETWORKVALIDATIONJOB)

    /**
     * An unknown job type.
     */
    public object Unknown : JobType(CoreJobType.UNKNOWN)

    /**
     * Turns core job types back into the public singletons; each branch must match the core value
     * that object passes to the constructor.
     */
    internal object Factory {
        /**
         * Each listed core value returns its shared object, so equal types are the same instance.
         * Any core value not listed throws IllegalArgumentException, so a new core job type needs
         * a new object and a branch here.
         */
        fun convertToPublic(coreJobType: CoreJobType): JobType =
            when (coreJobType) {
                CoreJobType.GENERATEGEODATABASEJOB -> GenerateGeodatabaseJob
                CoreJobType.SYNCGEODATABASEJOB -> SyncGeodatabaseJob
                CoreJobType.EXPORTTILECACHEJOB -> ExportTileCacheJob
                CoreJobType.ESTIMATETILECACHESIZEJOB -> EstimateTileCacheSizeJob
                CoreJobType.GEOPROCESSINGJOB -> GeoprocessingJob
                CoreJobType.GENERATEOFFLINEMAPJOB -> GenerateOfflineMapJob
                CoreJobType.EXPORTVECTORTILESJOB -> ExportVectorTilesJob
                CoreJobType.OFFLINEMAPSYNCJOB -> OfflineMapSyncJob
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> DownloadPreplannedOfflineMapJob
                CoreJobType.UTILITYNETWORKVALIDATIONJOB -> UtilityNetworkValidationJob
                // Unlike JobMessageSeverity, the core UNKNOWN value has a public counterpart here
                // and is returned instead of throwing.
                CoreJobType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreJobType enum value to public type.")
            }
    }
}
