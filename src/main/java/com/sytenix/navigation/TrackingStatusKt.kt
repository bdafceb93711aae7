/*
 * An internal extension property converts a TrackingStatus's core object into a CoreElement,
 * calling CoreElement.fromTrackingStatus on each read.
 */
@file:JvmName("TrackingStatusKt")

package com.sytenix.navigation

import com.sytenix.internal.jni.CoreElement

internal val TrackingStatus.coreElementForTrackingStatus: CoreElement
    get() = CoreElement.fromTrackingStatus(coreTrackingStatus)
