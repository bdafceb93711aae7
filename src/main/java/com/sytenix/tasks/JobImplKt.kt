package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

/**
 * Retrieves the core element for this job.
 *
 * @return A [CoreElement] object.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun JobImpl<*>.getCoreElementForJob(): CoreElement {
    // Wraps the underlying core job in a generic core element.
    return CoreElement.fromJob(
        coreJob
    )
}
