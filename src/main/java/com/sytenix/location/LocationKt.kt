/*
 * Exposes a Location's native object wrapped as a generic core element.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

internal val Location.coreElementForLocation: CoreElement
    get() = CoreElement.fromLocation(coreLocation)
