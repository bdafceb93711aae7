/*
 * Gives GeodatabaseDeltaInfo an internal CoreElement property, built by
 * CoreElement.fromGeodatabaseDeltaInfo on each read.
 */
@file:JvmName("GeodatabaseDeltaInfoKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

internal val GeodatabaseDeltaInfo.coreElementForGeodatabaseDeltaInfo: CoreElement
    get() = CoreElement.fromGeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo)
