package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGeodatabaseDeltaInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Identifies the paths to the existing geodatabase, a path to the downloaded delta geodatabase,
 * a path to the uploaded delta geodatabase, and the feature service URL.
 */
public class GeodatabaseDeltaInfo internal constructor(
    internal val coreGeodatabaseDeltaInfo: CoreGeodatabaseDeltaInfo
) {
    /**
     * The path to the local geodatabase used in the synchronize operation.
     */
    public val geodatabasePath: String get() = coreGeodatabaseDeltaInfo.geodatabasePath

    /**
     * The URL to the feature service that the geodatabase is synchronized with.
     */
    public val featureServiceUrl: String get() = coreGeodatabaseDeltaInfo.featureServiceURL

    /**
     * The path to the downloaded changes that were applied or are being applied to the local
     * geodatabase.
     */
    public val downloadDeltaPath: String? get() = coreGeodatabaseDeltaInfo.downloadDeltaPath

    /**
     * The path to the local edits that were applied or are being applied to the remote service.
     */
    public val uploadDeltaPath: String? get() = coreGeodatabaseDeltaInfo.uploadDeltaPath

    /**
     * Wraps an existing core object through the internal constructor. Every property reads through
     * to that core object on each access, so the wrapper stores no values of its own.
     */
    internal object Factory : WrappingFactory<CoreGeodatabaseDeltaInfo, GeodatabaseDeltaInfo>(
        ::GeodatabaseDeltaInfo
    )
}
