/*
 * Exposes a TravelMode's core travel mode as a CoreElement, converted again on each read.
 */
@file:JvmName("TravelModeKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

public val TravelMode.coreElementForTravelMode: CoreElement
    get() = CoreElement.fromTravelMode(coreTravelMode)
