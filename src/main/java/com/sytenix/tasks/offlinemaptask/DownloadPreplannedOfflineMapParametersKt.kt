@file:JvmName("DownloadPreplannedOfflineMapParametersKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] object which has a [CoreDownloadPreplannedOfflineMapParameters]
 * inside its internal element.
 */
internal val DownloadPreplannedOfflineMapParameters.coreElementForDownloadPreplannedOfflineMapParameters: CoreElement
    get() = CoreElement.fromDownloadPreplannedOfflineMapParameters(coreDownloadPreplannedOfflineMapParameters)
