@file:JvmName("KmlTrackElementKt")

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreElement

/**
 * Returns this KmlTrackElement as a CoreElement instead.
 */
internal val KmlTrackElement.coreElementForKmlTrackElement: CoreElement
    get() = CoreElement.fromKMLTrackElement(this.coreKmlTrackElement)
