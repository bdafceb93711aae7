package com.sytenix.utilitynetworks

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNetworkSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A source of a utility network.
 */
public class UtilityNetworkSource internal constructor(
    internal val coreUtilityNetworkSource: CoreUtilityNetworkSource,
    addToCache: Boolean
) {
    /**
     * The wrapper is registered against its core object only when `addToCache` is true.
     * Registration happens during construction, so the factory can hand back this instance for the
     * same core source.
     */
    init {
        if (addToCache) Factory.cache(coreUtilityNetworkSource, this)
    }

    /**
     * Gets the asset group with the specified asset group name.
     *
     * @param assetGroupName The asset group name.
     * @return The asset group.
     */
    public fun getAssetGroup(assetGroupName: String): UtilityAssetGroup? {
        // Returns null instead of throwing when the conversion yields null.
        return UtilityAssetGroup.Factory.convertToPublic(
            coreUtilityNetworkSource.getAssetGroup(assetGroupName)
        )
    }

    /**
     * Gets the asset groups of the utility network source.
     */
    public val assetGroups: List<UtilityAssetGroup>
        get() = coreUtilityNetworkSource.assetGroups.convertToPublic()

    /**
     * Gets the feature table of the utility network source.
     */
    private var _featureTable: ArcGISFeatureTable? = null
    /**
     * The first read converts the core feature table and keeps it, so repeated reads return the
     * same ArcGISFeatureTable. A null conversion throws at `!!` and leaves the cache empty.
     */
    public val featureTable: ArcGISFeatureTable
        get() = _featureTable ?: ArcGISFeatureTable.Factory.convertToPublic(coreUtilityNetworkSource.featureTable)!!.also {
            _featureTable = it
        }

    /**
     * Gets the name of the utility network source.
     */
    public val name: String
        get() = coreUtilityNetworkSource.name

    /**
     * Gets the source id of the utility network source.
     */
    public val sourceId: Int
        get() = coreUtilityNetworkSource.sourceId

    /**
     * Gets the source type of the utility network source.
     */
    public val sourceType: UtilityNetworkSourceType
        get() = UtilityNetworkSourceType.Factory.convertToPublic(coreUtilityNetworkSource.sourceType)

    /**
     * Gets the usage type of the utility network source.
     */
    public val sourceUsageType: UtilityNetworkSourceUsageType
        get() = UtilityNetworkSourceUsageType.Factory.convertToPublic(coreUtilityNetworkSource.sourceUsageType)

    /**
     * Factory for creating and converting between [CoreUtilityNetworkSource] and
     * [UtilityNetworkSource].
     */
    public object Factory :
        WrapperCachingFactory<CoreUtilityNetworkSource, UtilityNetworkSource>(
            ::UtilityNetworkSource
        )
}
