package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreRefreshable

/**
 * A class representing a layer where data should periodically be refreshed.
 * Refreshable being a mixin that is added to Layer
 */
public class RefreshableImpl internal constructor(internal val coreRefreshable: CoreRefreshable): Refreshable {

    /**
     * The refresh interval or null if there is no refresh interval.
     */
    override var refreshInterval: Long?
        get() {
            // A core value of zero or less means there is no refresh interval, and it is reported
            // as null.
            return if (coreRefreshable.refreshInterval > 0) coreRefreshable.refreshInterval
            else null
        }
        set(refreshInterval) {
            // Null, zero and negative values are all stored as 0. For example, setting -5 reads
            // back as null.
            if (refreshInterval != null && refreshInterval > 0) {
                coreRefreshable.refreshInterval = refreshInterval
            } else {
                coreRefreshable.refreshInterval = 0
            }
        }

}
