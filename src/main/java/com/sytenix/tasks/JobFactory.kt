/*
 * Turns a core job handle into the public job wrapper that matches its reported type.
 * convertToPublic maps null to null; otherwise it reads objectType, casts the core object to the
 * concrete core class for that type and passes it to that class's own factory. Any type not listed
 * throws NotImplementedError. Job.fromJsonOrNull reaches this code through JobImpl.Factory, which
 * extends this class.
 */
package com.sytenix.tasks

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreJobType
import com.sytenix.internal.jni.CoreOfflineMapSyncJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.ArcGISFactory
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesJob
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseJob
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob
import com.sytenix.tasks.geoprocessing.GeoprocessingJob
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapJob
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncJob
import com.sytenix.tasks.tilecache.EstimateTileCacheSizeJob
import com.sytenix.tasks.tilecache.ExportTileCacheJob

public open class JobFactory : ArcGISFactory<CoreJob, Job<*>>() {

    /**
     * A null input returns null, but a non-null input never returns null: each branch asserts its
     * sub-factory result with !!, so a null result there throws NullPointerException.
     */
    override fun convertToPublic(coreObject: CoreJob?): Job<*>? {
        return coreObject?.let {
            // Each cast relies on objectType agreeing with the object's concrete core class; if
            // they disagree, a ClassCastException is thrown.
            when (it.objectType) {
                // For example, a job whose objectType is DOWNLOADPREPLANNEDOFFLINEMAPJOB is cast
                // to CoreDownloadPreplannedOfflineMapJob and wrapped by
                // DownloadPreplannedOfflineMapJob.Factory.
                CoreJobType.DOWNLOADPREPLANNEDOFFLINEMAPJOB -> DownloadPreplannedOfflineMapJob.Factory.convertToPublic(
                    it as CoreDownloadPreplannedOfflineMapJob
                )!!

                CoreJobType.ESTIMATETILECACHESIZEJOB -> EstimateTileCacheSizeJob.Factory.convertToPublic(
                    it as CoreEstimateTileCacheSizeJob
                )!!

                CoreJobType.EXPORTTILECACHEJOB -> ExportTileCacheJob.Factory.convertToPublic(
                    it as CoreExportTileCacheJob
                )!!

                CoreJobType.EXPORTVECTORTILESJOB -> ExportVectorTilesJob.Factory.convertToPublic(
                    it as CoreExportVectorTilesJob
                )!!

                CoreJobType.GENERATEGEODATABASEJOB -> GenerateGeodatabaseJob.Factory.convertToPublic(
                    it as CoreGenerateGeodatabaseJob
                )!!

                CoreJobType.GENERATEOFFLINEMAPJOB -> GenerateOfflineMapJob.Factory.convertToPublic(
                    it as CoreGenerateOfflineMapJob
                )!!

                CoreJobType.GEOPROCESSINGJOB -> GeoprocessingJob.Factory.convertToPublic(
                    it as CoreGeoprocessingJob
                )!!

                CoreJobType.OFFLINEMAPSYNCJOB -> OfflineMapSyncJob.Factory.convertToPublic(
                    it as CoreOfflineMapSyncJob
                )!!

                // A new job type needs its own branch here, or conversion reaches the else branch
                // and throws.
                CoreJobType.SYNCGEODATABASEJOB -> SyncGeodatabaseJob.Factory.convertToPublic(
                    it as CoreSyncGeodatabaseJob
                )!!

                else -> throw NotImplementedError("Type conversion for ${coreObject.objectType} not implemented.")
            }
        }
    }
}
