@file:JvmName("DynamicEntityObservationKt")

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this dynamic entity observation.
 */
internal val DynamicEntityObservation.coreElementForDynamicEntityObservation: CoreElement
    get() = CoreElement.fromDynamicEntityObservation(coreDynamicEntityObservation)
