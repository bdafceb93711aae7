/*
 * Wraps a core network attribute comparison as a UtilityTraceCondition, and on request records
 * itself in its factory's cache.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An utility network attribute comparison, as the core keeps it.
 */
public class UtilityNetworkAttributeComparison internal constructor(
    internal val coreUtilityNetworkAttributeComparison: CoreUtilityNetworkAttributeComparison,
    addToCache: Boolean
) : UtilityTraceCondition(coreUtilityNetworkAttributeComparison) {

    /**
     * Runs after the UtilityTraceCondition constructor and the core field are set. The wrapper is
     * handed to Factory.cache only when addToCache is true.
     */
    init {
        if (addToCache) Factory.cache(coreUtilityNetworkAttributeComparison, this)
    }

    /**
     * WrapperCachingFactory gets the two-argument constructor, which takes the core object and the
     * addToCache flag.
     */
    internal companion object Factory : WrapperCachingFactory<CoreUtilityNetworkAttributeComparison, UtilityNetworkAttributeComparison>(::UtilityNetworkAttributeComparison)
}
