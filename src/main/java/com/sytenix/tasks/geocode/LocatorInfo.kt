package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreLocatorInfo

/**
 * A locator info, as the core keeps it.
 */
public class LocatorInfo internal constructor(
    internal val coreLocatorInfo: CoreLocatorInfo
) {

    /** @suppress */
    public companion object Factory {
        /** Wraps a core locator info; a locator task always has one. */
        public fun convertToPublic(coreLocatorInfo: CoreLocatorInfo): LocatorInfo = LocatorInfo(coreLocatorInfo)
    }
}
