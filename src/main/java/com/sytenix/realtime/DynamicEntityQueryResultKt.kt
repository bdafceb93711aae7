package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * Retrieves the core element for this dynamic entity query result.
 *
 * @return A [CoreElement] object.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun DynamicEntityQueryResult.getCoreElementForDynamicEntityQueryResult(): CoreElement {
    // Wraps the underlying core query result in a generic core element.
    return CoreElement.fromDynamicEntityQueryResult(
        coreDynamicEntityQueryResult
    )
}
