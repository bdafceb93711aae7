@file:JvmName("KmlTrackKt")

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreElement

/**
 * Returns this KmlTrack as a CoreElement instead.
 */
internal val KmlTrack.coreElementForKmlTrack: CoreElement
    get() = CoreElement.fromKMLTrack(this.coreKmlTrack)
