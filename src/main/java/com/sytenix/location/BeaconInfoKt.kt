@file:JvmName("BeaconInfoKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * The core element made from this beacon info.
 */
public val BeaconInfo.coreElementForBeaconInfo: CoreElement
    get() = CoreElement.fromBeaconInfo(this.coreBeaconInfo)
