@file:JvmName("OfflineMapUpdatesInfoKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] for the [OfflineMapUpdatesInfo]
 */
public val OfflineMapUpdatesInfo.coreElementForOfflineMapUpdatesInfo: CoreElement
    get() = CoreElement.fromOfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo)
