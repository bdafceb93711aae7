package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapParametersKey

/**
 * The key naming the layer or table whose offline parameters an override holds, as the core keeps it.
 */
public class OfflineMapParametersKey internal constructor(internal val coreOfflineMapParametersKey: CoreOfflineMapParametersKey)
