package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreCancelRequestCallbackListener
import com.sytenix.internal.jni.CoreRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *  Suspend the caller until the cancel request callback of this [CoreRequest] is invoked.
 */
internal suspend fun CoreRequest.awaitCancellation() {
    // Resumes only when the core calls cancelRequest, and otherwise stays suspended until the
    // caller is cancelled.
    suspendCancellableCoroutine { continuation ->
        setCancelRequestCallback(object : CoreCancelRequestCallbackListener {
            override fun cancelRequest() {
                continuation.resume(Unit)
            }
        })

        // Removes the listener so the request stops holding this continuation once the caller is
        // cancelled.
        continuation.invokeOnCancellation { setCancelRequestCallback(null) }
    }
}
