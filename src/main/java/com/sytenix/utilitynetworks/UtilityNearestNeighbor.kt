package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNearestNeighbor
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/** The nearest neighbors to search for.
 */
public class UtilityNearestNeighbor internal constructor(
    internal val coreUtilityNearestNeighbor: CoreUtilityNearestNeighbor
) {

    /**
     * Used by the companion creators to wrap the new core object.
     */
    internal object Factory : WrappingFactory<CoreUtilityNearestNeighbor, UtilityNearestNeighbor>(::UtilityNearestNeighbor)

    /**
     * Each creator turns its iterables into core vectors tagged with the matching element type:
     * UTILITYASSETTYPE for asset types and UTILITYCATEGORY for categories. count is passed on
     * without any check in this code. The trailing `!!` turns a null core result into a
     * NullPointerException rather than a null return.
     */
    public companion object {
        /** Create the UtilityNearestNeighbor object with a [UtilityNetworkAttribute] used to calculate the cost to each neighbor, the
         * desired count of neighbors, and the asset types that the nearest neighbors should match.
         */
        public fun createWithAssetTypes(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            assetTypes: Iterable<UtilityAssetType>
        ): UtilityNearestNeighbor = UtilityNearestNeighbor.Factory.convertToPublic(
            CoreUtilityNearestNeighbor.createWithAssetTypes(
                costNetworkAttribute.coreUtilityNetworkAttribute,
                count,
                assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE)
            )
        )!!

        /** Create the UtilityNearestNeighborObject with a [UtilityNetworkAttribute] used to calculate the cost to each neighbor, the
         * desired count of neighbors, and the categories that the nearest neighbors should match.
         */
        public fun createWithCategories(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            categories: Iterable<UtilityCategory>
        ): UtilityNearestNeighbor = UtilityNearestNeighbor.Factory.convertToPublic(
            CoreUtilityNearestNeighbor.createWithCategories(
                costNetworkAttribute.coreUtilityNetworkAttribute,
                count,
                categories.createCoreVector(CoreElementType.UTILITYCATEGORY)
            )
        )!!

        /** Create the UtilityNearestNeighborObject with a [UtilityNetworkAttribute] used to calculate the cost to each neighbor, the
         * desired count of neighbors, asset types that the nearest neighbors should match, and the categories
         * that the nearest neighbors should match.
         */
        public fun createWithAssetTypesAndCategories(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            assetTypes: Iterable<UtilityAssetType>,
            categories: Iterable<UtilityCategory>
        ): UtilityNearestNeighbor = UtilityNearestNeighbor.Factory.convertToPublic(
            CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(
                costNetworkAttribute.coreUtilityNetworkAttribute,
                count,
                assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE),
                categories.createCoreVector(CoreElementType.UTILITYCATEGORY)
            )
        )!!
    }

    /** The asset types to filter results by.
     */
    public val assetTypes: List<UtilityAssetType> get() = coreUtilityNearestNeighbor.assetTypes.convertToPublic()

    /** The categories to filter results by.
     */
    public val categories: List<UtilityCategory> get() = coreUtilityNearestNeighbor.categories.convertToPublic()

    // Public wrapper of the cost attribute, created on first access and reused afterwards.
    private lateinit var _costNetworkAttribute: UtilityNetworkAttribute

    /** The attribute of the cost to evaluate for the nearest neighbors.
     */
    public val costNetworkAttribute: UtilityNetworkAttribute
        get() {
            // Only the cost attribute is cached. assetTypes and categories are converted again on
            // every access.
            if (::_costNetworkAttribute.isInitialized) return _costNetworkAttribute
            // The `!!` runs before the value is stored. A null from the core therefore throws,
            // leaves the cache unset, and the next access tries again.
            return UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityNearestNeighbor.costNetworkAttribute)!!
                .also { _costNetworkAttribute = it }
        }

    /** The number of neighbors to find.
     */
    public val count: Int get() = coreUtilityNearestNeighbor.count

}
