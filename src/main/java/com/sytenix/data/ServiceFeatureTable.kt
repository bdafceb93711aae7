package com.sytenix.data

import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A feature table whose features come from a feature service layer or table at a URL.
 */
public class ServiceFeatureTable internal constructor(
    internal val coreServiceFeatureTable: CoreServiceFeatureTable,
    addToCache: Boolean
) : ArcGISFeatureTable(coreServiceFeatureTable) {

    init {
        if (addToCache) Factory.cache(coreServiceFeatureTable, this)
    }

    /**
     * Creates a service feature table from the URL of a feature service layer or table.
     *
     * @param uri the URL of the layer or table
     */
    public constructor(uri: String) : this(CoreServiceFeatureTable(uri), true)

    /** How features are requested from the service. */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreServiceFeatureTable.featureRequestMode)
        set(value) {
            coreServiceFeatureTable.featureRequestMode = value.coreFeatureRequestMode
        }

    /** The URL of the service layer or table. */
    public val uri: String?
        get() = coreServiceFeatureTable.uri

    internal object Factory : WrapperCachingFactory<CoreServiceFeatureTable, ServiceFeatureTable>(::ServiceFeatureTable)
}
