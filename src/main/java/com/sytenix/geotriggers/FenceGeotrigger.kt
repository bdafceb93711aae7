package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreFenceGeotrigger
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Fence Geotriggers fire notifications when a feed has crossed into or out of
 * an area defined by a `fenceParameters` object.
 *
 * Notifications are fired based on the [ruleType], further detailed by the
 * [enterExitSpatialRelationship] and the [feedAccuracyMode].
 */
public class FenceGeotrigger internal constructor(
    private val coreFenceGeotrigger: CoreFenceGeotrigger,
    addToCache: Boolean
) : Geotrigger(coreFenceGeotrigger) {

    /**
     * The public constructor passes true, so this wrapper is registered against its core object.
     * The factory supplies its own flag when it builds the wrapper.
     */
    init {
        if (addToCache) {
            FenceGeotrigger.Factory.cache(coreFenceGeotrigger, this)
        }
    }

    /**
     * Creates a new instance of [FenceGeotrigger].
     */
    public constructor(
        feed: GeotriggerFeed,
        ruleType: FenceRuleType,
        fenceParameters: FenceParameters,
        messageExpression: ArcadeExpression? = null,
        name: String = ""
    ) : this(
        CoreFenceGeotrigger(
            feed.coreGeotriggerFeed,
            ruleType.coreFenceRuleType,
            fenceParameters.coreFenceParameters,
            messageExpression?.coreArcadeExpression,
            name
        ),
        addToCache = true
    ) {
        // set the read-only property for the geotriggers
        _feed = feed
        // Keeping the caller's objects means the getters return the instances passed in. For
        // example, a FeatureFenceParameters keeps its subtype and its cached table.
        this._fenceParameters = fenceParameters
        _messageExpression = messageExpression
    }

    /**
     * Rules to apply when determining whether to fire a notification depending on the GeotriggerFeed
     * spatial relation to the fence.
     */
    public var enterExitSpatialRelationship: FenceEnterExitSpatialRelationship
        get() {
            // Nothing is cached here, so each read reflects the core object's current rule. A core
            // value with no public mapping throws IllegalArgumentException.
            val coreEnterExitSpatialRelationship = coreFenceGeotrigger.enterExitSpatialRelationship
            return FenceEnterExitSpatialRelationship.Factory.convertToPublic(
                coreEnterExitSpatialRelationship
            )
        }
        set(value) {
            coreFenceGeotrigger.enterExitSpatialRelationship =
                value.coreFenceEnterExitSpatialRelationship
        }


    /**
     * The accuracy mode used to determine how polygon geometry affects feed accuracy.
     */
    public var feedAccuracyMode: FenceGeotriggerFeedAccuracyMode
        get() {
            // The mode is converted on every read rather than cached, so it always matches the
            // core object.
            val coreFeedAccuracyMode = coreFenceGeotrigger.feedAccuracyMode
            return FenceGeotriggerFeedAccuracyMode.Factory.convertToPublic(coreFeedAccuracyMode)
        }
        set(value) {
            coreFenceGeotrigger.feedAccuracyMode = value.coreFenceGeotriggerFeedAccuracyMode
        }


    /**
     * The fence parameters used by the Geotrigger to define a fence.
     */
    public val fenceParameters: FenceParameters
        get() { return _fenceParameters ?: FenceParameters.Factory.convertToPublic(
            coreFenceGeotrigger.fenceParameters
        )!!.also {
            // fenceParameters is read-only, so the first wrapper is kept for the life of this
            // object. If conversion yields null, the !! above throws NullPointerException.
            this._fenceParameters = it
        } }
    private var _fenceParameters: FenceParameters? = null



    /**
     * The rule type used when evaluating the enter or exit for fence geometry.
     */
    public var ruleType: FenceRuleType
        get() {
            // The rule type is converted on each read, like the other settable properties, so no
            // stale copy is kept.
            return FenceRuleType.Factory.convertToPublic(coreFenceGeotrigger.ruleType)
        }
        set(value) {
            coreFenceGeotrigger.ruleType = value.coreFenceRuleType
        }



    /**
     * A companion object used to create the public instance of [FenceGeotrigger] from the
     * internal Core instance of CoreFenceGeotrigger.
     */
    internal object Factory : WrapperCachingFactory<CoreFenceGeotrigger, FenceGeotrigger> (
        ::FenceGeotrigger
    )
}
