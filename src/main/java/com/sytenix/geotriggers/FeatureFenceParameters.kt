package com.sytenix.geotriggers

import com.sytenix.data.FeatureTable
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreFeatureFenceParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Feature fence parameters determine an area of interest around a feature from
 * which a Geotrigger notification will be fired.
 */
public class FeatureFenceParameters internal constructor(
    private val coreFeatureFenceParameters: CoreFeatureFenceParameters
) : FenceParameters(coreFeatureFenceParameters) {

    /**
     * Creates a new [FeatureFenceParameters] object.
     */
    public constructor(featureTable: FeatureTable, bufferDistance: Double = 0.0):
            this(CoreFeatureFenceParameters(featureTable.coreFeatureTable, bufferDistance)) {

        // Keeping the caller's table lets the getter return this same instance instead of wrapping
        // the core table a second time.
        this._featureTable = featureTable

    }

    /**
     * The feature table that the fence will be based on.
     */
    public val featureTable: FeatureTable
        get() = _featureTable ?: FeatureTable.Factory.convertToPublic(coreFeatureFenceParameters.featureTable)!!.also {
                // The first wrapper is cached, so repeated reads return one object.
                _featureTable = it
            }
    private var _featureTable: FeatureTable? = null

    /**
     * The polygon representing the area of interest of the fences. Used to only query
     * for the subset of features from the feature service that intersect with it.
     */

    public var areaOfInterest: Geometry?
        get() = _areaOfInterest ?: Geometry.Factory.convertToPublic(coreFeatureFenceParameters.areaOfInterest).also {
                // A null result leaves the cache empty, so later reads ask the core object again.
                _areaOfInterest = it
            }
        set(value) {
            // Both the cache and the core object are updated because the getter prefers the cache.
            // Updating only one would let the two disagree. A null value clears both.
            _areaOfInterest = value
            coreFeatureFenceParameters.areaOfInterest = value?.coreGeometry
        }
    private var _areaOfInterest: Geometry? = null

    /**
     * An SQL statement used to query for fence geometries in a feature layer.
     */
    public var whereClause: String
        get() = coreFeatureFenceParameters.whereClause
        set(value) {
            coreFeatureFenceParameters.whereClause = value
        }



    /**
     * A companion object used to create the public instance of [FeatureFenceParameters] from the
     * internal Core instance of CoreFeatureFenceParameters.
     */
    internal object Factory : WrappingFactory<CoreFeatureFenceParameters, FeatureFenceParameters> (
        ::FeatureFenceParameters
    )
}
