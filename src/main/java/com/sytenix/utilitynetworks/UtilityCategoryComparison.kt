/*
 * Wraps a core category comparison as a UtilityTraceCondition, and on request records itself in
 * its factory's cache.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An utility category comparison, as the core keeps it.
 */
public class UtilityCategoryComparison internal constructor(
    internal val coreUtilityCategoryComparison: CoreUtilityCategoryComparison,
    addToCache: Boolean
) : UtilityTraceCondition(coreUtilityCategoryComparison) {

    /**
     * Runs after the UtilityTraceCondition constructor and the core field are set, so the object
     * passed to the cache is complete.
     */
    init {
        if (addToCache) Factory.cache(coreUtilityCategoryComparison, this)
    }

    /**
     * The constructor reference takes both the core object and the addToCache flag.
     */
    internal companion object Factory : WrapperCachingFactory<CoreUtilityCategoryComparison, UtilityCategoryComparison>(::UtilityCategoryComparison)
}
