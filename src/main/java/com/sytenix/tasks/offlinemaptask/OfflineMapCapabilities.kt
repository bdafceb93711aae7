package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * What an offline map made with given parameters can hold, as the core keeps it.
 */
public class OfflineMapCapabilities internal constructor(internal val coreOfflineMapCapabilities: CoreOfflineMapCapabilities) {

    internal object Factory : WrappingFactory<CoreOfflineMapCapabilities, OfflineMapCapabilities>(::OfflineMapCapabilities)
}
