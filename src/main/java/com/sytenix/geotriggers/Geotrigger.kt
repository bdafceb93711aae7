package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotrigger

/**
 * Describes the conditions under which a geotrigger fires, such as a [FenceGeotrigger].
 *
 * Geotriggers have a [Geotrigger.feed] property that identifies the
 * source of inputs that will be checked against the geotrigger.
 */
public sealed class Geotrigger(
    internal val coreGeotrigger: CoreGeotrigger
) {

    internal lateinit var _feed: GeotriggerFeed

    internal var _messageExpression: ArcadeExpression? = null

    private lateinit var _requestedActions: MutableListImpl<String>

    /**
     * The source of inputs for the trigger, cached after the first read.
     */
    public val feed: GeotriggerFeed
        get() {
            // Converted on first read only, so later reads return the same wrapper; the `!!`
            // throws if the core feed type is unmapped.
            if (!::_feed.isInitialized) {
                _feed = GeotriggerFeed.Factory.convertToPublic(coreGeotrigger.getFeed())!!
            }
            return _feed
        }

    /**
     * The identifier of this geotrigger.
     */
    public val geotriggerId: String
        get() = coreGeotrigger.getGeotriggerId()

    /**
     * The Arcade expression of this geotrigger's messages, cached after the first read.
     */
    public var messageExpression: ArcadeExpression?
        get() {
            // Only a non-null result is cached, so while the expression is null every read queries
            // the core object again.
            if (_messageExpression != null) {
                return _messageExpression
            } else {
                _messageExpression = ArcadeExpression.Factory.convertToPublic(
                    coreGeotrigger.getMessageExpression()
                )
                return _messageExpression
            }
        }
        set(value) {
            // The cache is set to the same instance passed in, so the getter returns that object;
            // setting null clears the cache and the core value.
            _messageExpression = value
            coreGeotrigger.setMessageExpression(value?.coreArcadeExpression)
        }

    /**
     * The name of the geotrigger.
     */
    public var name: String
        get() = coreGeotrigger.getName()
        set(value) {
            coreGeotrigger.setName(value)
        }

    /**
     * The actions requested by this geotrigger, cached after the first read.
     */
    public val requestedActions: List<String>
        get() {
            // Built from the core list on first read and reused afterwards.
            if (!::_requestedActions.isInitialized) {
                _requestedActions = coreGeotrigger.getRequestedActions().convertToPublic<String>()
            }
            return _requestedActions
        }

    internal val objectType: GeotriggerType
        get() = GeotriggerType.Factory.convertToPublic(coreGeotrigger.getObjectType())

    internal object Factory : GeotriggerFactory()

}
