package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed

/**
 * A means to supply inputs to a geotrigger, such as a [LocationGeotriggerFeed].
 */
public sealed class GeotriggerFeed(
    internal val coreGeotriggerFeed: CoreGeotriggerFeed
) {
    /**
     * Throws IllegalArgumentException for any core feed type other than location.
     */
    internal val objectType: GeotriggerFeedType
        get() = GeotriggerFeedType.Factory.convertToPublic(coreGeotriggerFeed.getObjectType())

    internal object Factory : GeotriggerFeedFactory()
}
