/*
 * Gives SyncGeodatabaseParameters a CoreElement property, built from its core parameters by
 * CoreElement.fromSyncGeodatabaseParameters on each read.
 */
@file:JvmName("SyncGeodatabaseParametersKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

internal val SyncGeodatabaseParameters.coreElementForSyncGeodatabaseParameters: CoreElement
    get() = CoreElement.fromSyncGeodatabaseParameters(coreSyncGeodatabaseParameters)
