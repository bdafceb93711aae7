package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreRelatedFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the results of a related feature query. The relationship is defined in the
 * [RelatedFeatureQueryResult.relationshipInfo].
 */
public class RelatedFeatureQueryResult internal constructor(
    internal val coreRelatedFeatureQueryResult: CoreRelatedFeatureQueryResult
) : FeatureSet {
    /**
     * Filled lazily. Once set, each one is returned unchanged for the life of this result.
     */
    private var _feature: ArcGISFeature? = null
    private var _relatedTable: ArcGISFeatureTable? = null
    private var _relationshipInfo: RelationshipInfo? = null
    /**
     * Fields, geometry type, spatial reference and iteration all come from the shared feature-set
     * implementation over the same core result.
     */
    private val delegate = FeatureSetImpl(coreRelatedFeatureQueryResult)

    /**
     * The feature being queried for related table records.
     */
    public val feature: ArcGISFeature
        get() {
            if (_feature == null) {
                _feature = ArcGISFeature.Factory.convertToPublic(coreRelatedFeatureQueryResult.getFeature())
            }
            // Throws if the core result converts to no feature.
            return _feature!!
        }

    /**
     * The fields in the result.
     */
    override val fields: List<Field> get() = delegate.fields

    /**
     * The geometry type of the features in the result.
     */
    override val geometryType: GeometryType
        get() {
            return delegate.geometryType
        }

    /**
     * The related [ArcGISFeatureTable] containing the records or rows.
     */
    public val relatedTable: ArcGISFeatureTable
        get() {
            if (_relatedTable == null) {
                _relatedTable = ArcGISFeatureTable.Factory.convertToPublic(coreRelatedFeatureQueryResult.getRelatedTable())
            }
            return _relatedTable!!
        }

    /**
     * The relationship information indicating how the query was performed.
     */
    public val relationshipInfo: RelationshipInfo
        get() {
            if (_relationshipInfo == null) {
                _relationshipInfo =
                    RelationshipInfo.Factory.convertToPublic(coreRelatedFeatureQueryResult.getRelationshipInfo())
            }
            return _relationshipInfo!!
        }

    /**
     * The spatial reference of the result.
     */
    override val spatialReference: SpatialReference?
        get() {
            return delegate.spatialReference
        }

    /**
     * Returns `true` if the transfer limit was exceeded and the result was truncated.
     */
    public val isTransferLimitExceeded: Boolean
        get() {
            // Read from the core on every access, not cached.
            return coreRelatedFeatureQueryResult.getIsTransferLimitExceeded()
        }

    public override fun iterator(): Iterator<Feature> {
        return delegate.iterator()
    }

    /**
     * Builds the public wrapper around an existing core result.
     */
    internal object Factory :
        WrappingFactory<CoreRelatedFeatureQueryResult, RelatedFeatureQueryResult>(::RelatedFeatureQueryResult)
}
