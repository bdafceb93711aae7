package com.sytenix.mapping

import com.sytenix.internal.jni.CoreOfflineSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An offline settings, as the core keeps it.
 */
public class OfflineSettings internal constructor(
    internal val coreOfflineSettings: CoreOfflineSettings
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreOfflineSettings, OfflineSettings>(::OfflineSettings)
}
