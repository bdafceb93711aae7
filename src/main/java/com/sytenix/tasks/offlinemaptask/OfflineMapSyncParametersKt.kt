/*
 * Exposes the core element for an OfflineMapSyncParameters as an extension property that converts
 * its core parameters on every read.
 */
@file:JvmName("OfflineMapSyncParametersKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

public val OfflineMapSyncParameters.coreElementForOfflineMapSyncParameters: CoreElement
    get() = CoreElement.fromOfflineMapSyncParameters(this.coreOfflineMapSyncParameters)
