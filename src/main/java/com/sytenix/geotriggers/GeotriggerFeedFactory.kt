/*
 * Wraps a native geotrigger feed in its public type by switching on its type tag. Only location
 * feeds are converted, through the location feed factory; everything else, including a null input,
 * yields null.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed
import com.sytenix.internal.jni.CoreGeotriggerFeedType
import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a [CoreGeotriggerFeed] to the matching public [GeotriggerFeed] subtype.
 */
internal open class GeotriggerFeedFactory : ArcGISFactory<CoreGeotriggerFeed, GeotriggerFeed>() {

    override fun convertToPublic(coreObject: CoreGeotriggerFeed?): GeotriggerFeed? {
        return when (coreObject?.getObjectType()) {
            // The !! throws rather than returning null if the location feed factory yields null
            // for a non-null object.
            CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED -> LocationGeotriggerFeed.Factory.convertToPublic(coreObject as CoreLocationGeotriggerFeed)!!
            else -> null
        }
    }
}
