package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapParameters
import com.sytenix.internal.jni.CorePreplannedUpdateMode
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters for downloading a preplanned offline map. They define which
 * [PreplannedMapArea] of an online map is downloaded and how.
 */
public class DownloadPreplannedOfflineMapParameters internal constructor(
  internal val coreDownloadPreplannedOfflineMapParameters: CoreDownloadPreplannedOfflineMapParameters) {

    /**
     * Creates download preplanned offline map parameters without a [preplannedMapArea].
     */
    public constructor () : this(CoreDownloadPreplannedOfflineMapParameters())

    /**
     * Creates download preplanned offline map parameters for the given
     * [preplannedMapArea].
     */
    public constructor(preplannedMapArea: PreplannedMapArea) :
            this(CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea.corePreplannedMapArea)
            ) {
        // Storing the given area means the getter returns this same instance instead of wrapping
        // the core area again.
        _preplannedMapArea = preplannedMapArea
    }

    /**
     * Whether the offline map job should continue on errors.
     */
    public var continueOnErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.continueOnErrors
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.continueOnErrors = value
        }


    /**
     * Whether to include a basemap in the download.
     */
    public var includeBasemap: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.includeBasemap
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.includeBasemap = value
        }


    /**
     * The [PreplannedMapArea] to download.
     */
    public var preplannedMapArea: PreplannedMapArea?
        get() = _preplannedMapArea
            ?: PreplannedMapArea.Factory.convertToPublic(coreDownloadPreplannedOfflineMapParameters.preplannedMapArea).also { _preplannedMapArea = it }
        set(value) {
            // The wrapper cache and the core parameters are updated together so they never
            // disagree. Assigning null clears both.
            _preplannedMapArea = value
            coreDownloadPreplannedOfflineMapParameters.preplannedMapArea = value?.corePreplannedMapArea
        }

    /**
     * Null means the area has not been read yet, or the core has none. The getter fills it lazily
     * from the core parameters.
     */
    private var _preplannedMapArea: PreplannedMapArea? = null


    /**
     * The local directory path which contains the reference basemap file.
     */
    public var referenceBasemapDirectory: String?
        get() = coreDownloadPreplannedOfflineMapParameters.referenceBasemapDirectory
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.referenceBasemapDirectory = value
        }


    /**
     * The file name of the reference basemap.
     */

    public var referenceBasemapFilename: String
        get() = coreDownloadPreplannedOfflineMapParameters.referenceBasemapFilename
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.referenceBasemapFilename = value
        }


    /**
     * The way in which map updates should be obtained for this preplanned offline map.
     */
    public var updateMode: PreplannedUpdateMode
        get() {
            val updateMode: CorePreplannedUpdateMode = coreDownloadPreplannedOfflineMapParameters.updateMode
          // The conversion runs on every read, because the update mode is not cached like
          // preplannedMapArea.
          return PreplannedUpdateMode.Factory.convertToPublic(updateMode)
        }
        set(value) {
            // Only the core value is stored, so the getter always reflects what the native
            // parameters hold.
            coreDownloadPreplannedOfflineMapParameters.updateMode = value.corePreplannedUpdateMode
        }


    /**
     * Wraps core parameters that already exist, such as those returned by a job's parameters.
     */
    internal object Factory : WrappingFactory<CoreDownloadPreplannedOfflineMapParameters, DownloadPreplannedOfflineMapParameters>(::DownloadPreplannedOfflineMapParameters)
}
