package com.sytenix.internal

import com.sytenix.internal.jni.CoreCompletedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps one CoreTask so a coroutine can suspend until it finishes; the completion state is per
 * instance.
 */
internal class CoreTaskWrapper(val coreTask: CoreTask) {

  object Factory : WrappingFactory<CoreTask, CoreTaskWrapper>(::CoreTaskWrapper)

  /**
   * The listener registered on the task, kept so that it stays referenced while the task runs.
   */
  private var callback: CoreCompletedCallbackListener? = null

  /**
   * A flag to indicate whether the listener has been called.
   */
  private val hasListenerBeenCalled = AtomicBoolean(false)

  /**
   * Suspends execution until the task completes and returns a Kotlin wrapped value of the [CoreElement]
   * result using the [convert] method. If [convert] is not specified, then the task result is discarded
   * and [Unit] is returned.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun <T> await(convert: (CoreElement) -> T = { Unit as T }): T = suspendCancellableCoroutine { continuation ->
    try {
      callback = CoreCompletedCallbackListener {
        // check to see if the callback has already been called.
        if (!hasListenerBeenCalled.getAndSet(true)) {
          // Any failure while reading the error or converting the result is passed to the caller,
          // so it never stays suspended.
          try {
            // check if the task has completed with an exception
            if (coreTask.error != null) {
              continuation.resumeWithException(coreTask.error.convertToPublic())
            } else {
              // resume with the converted result when the task completes, otherwise pass the exception
              coreTask.get().use { continuation.resume(convert(it)) }
            }
          } catch (e: Throwable) {
            continuation.resumeWithException(e)
          }
        }
      }
      coreTask.setTaskCompletedCallback(callback)
      // On coroutine cancellation the core task is cancelled too; a later completion callback
      // cannot resume a cancelled continuation.
      continuation.invokeOnCancellation { coreTask.cancel() }
    } catch (e: Throwable) {
      // If registering the callback fails, the caller gets the exception at once, since no
      // completion will ever arrive.
      continuation.resumeWithException(e)
    }
  }
}
