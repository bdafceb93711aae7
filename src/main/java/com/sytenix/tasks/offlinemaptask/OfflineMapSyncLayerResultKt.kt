/*
 * Exposes the core element for an OfflineMapSyncLayerResult as an extension property that calls
 * the core conversion on every read.
 */
@file:JvmName("OfflineMapSyncLayerResultKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

public val OfflineMapSyncLayerResult.coreElementForOfflineMapSyncLayerResult: CoreElement
    get() = CoreElement.fromOfflineMapSyncLayerResult(this.coreOfflineMapSyncLayerResult)
