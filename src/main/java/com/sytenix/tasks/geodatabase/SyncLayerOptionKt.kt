package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * Convert to CoreElement for JNI call.
 */
internal val SyncLayerOption.coreElementForSyncLayerOption: CoreElement get() = CoreElement.fromSyncLayerOption(coreSyncLayerOption)
