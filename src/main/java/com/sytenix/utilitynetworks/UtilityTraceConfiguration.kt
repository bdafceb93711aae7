package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
* A set of configuration parameters for a utility trace.
*/
public class UtilityTraceConfiguration internal constructor(
    internal val coreUtilityTraceConfiguration: CoreUtilityTraceConfiguration
) {
    /**
    * Initializes an empty [UtilityTraceConfiguration].
    */
    public constructor() : this(
        CoreUtilityTraceConfiguration()
    )

    /**
     * Set to true to allow utility trace to continue into a portion of the network where
     * flow is indeterminate.
     */
    public var allowIndeterminateFlow: Boolean
        get() = coreUtilityTraceConfiguration.allowIndeterminateFlow
        set(value) {
            // Boolean flags keep no cache. Every read and write goes straight to the core
            // configuration.
            coreUtilityTraceConfiguration.allowIndeterminateFlow = value
        }

    /**
     * The domain network that will be used to constrain the traversal of the trace.
     */
    private var _domainNetwork: UtilityDomainNetwork? = null
    /**
     * A read returns the cached wrapper if there is one. Otherwise it wraps the core value and
     * keeps it, so later reads give the same UtilityDomainNetwork instance until the setter
     * replaces it.
     */
    public var domainNetwork: UtilityDomainNetwork?
        get() = _domainNetwork ?: UtilityDomainNetwork.Factory.convertToPublic(
            coreUtilityTraceConfiguration.domainNetwork
        ).also {
            // A null core value leaves the cache empty, so the next read asks the core again.
            _domainNetwork = it
        }
        set(value) {
            // The cache is set first so the getter hands back exactly the object passed in, not a
            // new wrapper around the same core object.
            _domainNetwork = value
            // Null clears the core domain network too. A later read then finds no cache and gets
            // null from the core.
            coreUtilityTraceConfiguration.domainNetwork = value?.coreUtilityDomainNetwork
        }

    /**
     * The filter that will be applied to this trace, influencing what is traversable.
     */
    private var _filter: UtilityTraceFilter? = null
    /**
     * Same caching as domainNetwork: the first non-null read or any set decides which instance
     * later reads return.
     */
    public var filter: UtilityTraceFilter?
        get() = _filter ?: UtilityTraceFilter.Factory.convertToPublic(
            coreUtilityTraceConfiguration.filter
        ).also {
            _filter = it
        }
        set(value) {
            _filter = value
            coreUtilityTraceConfiguration.filter = value?.coreUtilityTraceFilter
        }

    /**
     * Get the functions that will be run for each element visited by the trace.
     */
    private var _functions: MutableListImpl<UtilityTraceFunction>? = null
    /**
     * This property has no setter. The list is wrapped from the core collection on first read, and
     * that same list object is returned on every later read.
     */
    public val functions: List<UtilityTraceFunction>
        get() = _functions ?: coreUtilityTraceConfiguration.functions.convertToPublic<UtilityTraceFunction>().also {
            _functions = it
        }

    /**
     * If true, barriers at starting locations do not impact trace traversal.
     */
    public var ignoreBarriersAtStartingPoints: Boolean
        get() = coreUtilityTraceConfiguration.ignoreBarriersAtStartingPoints
        set(value) { coreUtilityTraceConfiguration.ignoreBarriersAtStartingPoints = value }

    /**
     * Set to true to retrieve barriers that apply to results of a utility trace.
     */
    public var includeBarriers: Boolean
        get() = coreUtilityTraceConfiguration.includeBarriers
        set(value) { coreUtilityTraceConfiguration.includeBarriers = value }

    /**
     * Set to true to create resulting groups of container features that
     * include both the container feature and the features the container holds.
     */
    public var includeContainers: Boolean
        get() = coreUtilityTraceConfiguration.includeContainers
        set(value) { coreUtilityTraceConfiguration.includeContainers = value }

    /**
     * Set to true to create resulting groups of container features that
     * include both the container feature and all the features contained by the container feature.
     */
    public var includeContent: Boolean
        get() = coreUtilityTraceConfiguration.includeContent
        set(value) { coreUtilityTraceConfiguration.includeContent = value }

    /**
     * Set to true to create resulting groups for isolated features.
     */
    public var includeIsolatedFeatures: Boolean
        get() = coreUtilityTraceConfiguration.includeIsolatedFeatures
        set(value) { coreUtilityTraceConfiguration.includeIsolatedFeatures = value }

    /**
     * Set to true to create resulting groups of structure features that
     * include both the structure feature and the features the structure associates.
     */
    public var includeStructures: Boolean
        get() = coreUtilityTraceConfiguration.includeStructures
        set(value) { coreUtilityTraceConfiguration.includeStructures = value }

    /**
     * Set to true to stop the traversal while still including the feature containing the first spatially enclosing container
     * and the features that are attached to that feature.
     */
    public var includeUpToFirstSpatialContainer: Boolean
        get() = coreUtilityTraceConfiguration.includeUpToFirstSpatialContainer
        set(value) { coreUtilityTraceConfiguration.includeUpToFirstSpatialContainer = value }

    /**
     * An array of asset types for inclusion in the trace results.
     */
    private var _outputAssetTypes: MutableListImpl<UtilityAssetType>? = null
    /**
     * Same single-wrap rule as functions: once wrapped, the core collection is not read again
     * through this property.
     */
    public val outputAssetTypes: List<UtilityAssetType>
        get() = _outputAssetTypes ?: coreUtilityTraceConfiguration.outputAssetTypes.convertToPublic<UtilityAssetType>().also {
            _outputAssetTypes = it
        }
    /**
     * Gets or sets the trace outputCondition.
     */
    private var _outputCondition: UtilityTraceCondition? = null
    public var outputCondition: UtilityTraceCondition?
        get() {
            return _outputCondition ?: UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceConfiguration.outputCondition).also {
                _outputCondition = it
            }
        }
        set(value) {
            // As with the other wrapper properties, cache and core are updated together so they
            // refer to the same condition.
            _outputCondition = value
            coreUtilityTraceConfiguration.outputCondition = value?.coreUtilityTraceCondition
        }

    /**
     * An array of [UtilityPropagator].
     */
    private var _propagators: MutableListImpl<UtilityPropagator>? = null
    /**
     * Wrapped once from the core collection, then reused.
     */
    public val propagators: List<UtilityPropagator>
        get() = _propagators ?: coreUtilityTraceConfiguration.propagators.convertToPublic<UtilityPropagator>().also {
            _propagators = it
        }

    /**
     * [UtilityNetworkAttribute] to use as a cost that will be minimized.
     */
    private var _shortestPathNetworkAttribute: UtilityNetworkAttribute? = null
    /**
     * Null removes the cost attribute from both the cache and the core.
     */
    public var shortestPathNetworkAttribute: UtilityNetworkAttribute?
        get() = _shortestPathNetworkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityTraceConfiguration.shortestPathNetworkAttribute).also {
            _shortestPathNetworkAttribute = it
        }
        set(value) {
            _shortestPathNetworkAttribute = value
            coreUtilityTraceConfiguration.shortestPathNetworkAttribute = value?.coreUtilityNetworkAttribute
        }

    /**
     * Get or set the source tier.
     */
    private var _sourceTier: UtilityTier? = null
    /**
     * sourceTier and targetTier have separate caches and separate core fields, so setting one
     * never changes the other.
     */
    public var sourceTier: UtilityTier?
        get() = _sourceTier ?: UtilityTier.Factory.convertToPublic(coreUtilityTraceConfiguration.sourceTier).also {
            _sourceTier = it
        }
        set(value) {
            _sourceTier = value
            coreUtilityTraceConfiguration.sourceTier = value?.coreUtilityTier
        }

    /**
     * Get or set the target tier.
     */
    private var _targetTier: UtilityTier? = null
    public var targetTier: UtilityTier?
        get() = _targetTier ?: UtilityTier.Factory.convertToPublic(coreUtilityTraceConfiguration.targetTier).also {
            _targetTier = it
        }
        set(value) {
            _targetTier = value
            coreUtilityTraceConfiguration.targetTier = value?.coreUtilityTier
        }

    /**
     * The [UtilityTraversability] that defines the type of traversability operation that will be performed for this trace.
     */
    private var _traversability: UtilityTraversability? = null
    public var traversability: UtilityTraversability?
        get() = _traversability ?: UtilityTraversability.Factory.convertToPublic(coreUtilityTraceConfiguration.traversability).also {
            _traversability = it
        }
        set(value) {
            _traversability = value
            coreUtilityTraceConfiguration.traversability = value?.coreUtilityTraversability
        }

    /**
     * Set to true to use digitized direction when considering network features.
     */
    public var useDigitizedDirection: Boolean
        get() = coreUtilityTraceConfiguration.useDigitizedDirection
        set(value) { coreUtilityTraceConfiguration.useDigitizedDirection = value }

    /**
     * Set to true to validate consistency.
     */
    public var validateConsistency: Boolean
        get() = coreUtilityTraceConfiguration.validateConsistency
        set(value) { coreUtilityTraceConfiguration.validateConsistency = value }

    /**
     * Set to true to validate that all features included in the utility trace results are locatable.
     */
    public var validateLocatability: Boolean
        get() = coreUtilityTraceConfiguration.validateLocatability
        set(value) { coreUtilityTraceConfiguration.validateLocatability = value }

    /**
     * Turns a CoreUtilityTraceConfiguration into this wrapper through the internal constructor
     * when other wrappers call convertToPublic.
     */
    internal object Factory : WrappingFactory<CoreUtilityTraceConfiguration, UtilityTraceConfiguration>(
        ::UtilityTraceConfiguration
    )
}
