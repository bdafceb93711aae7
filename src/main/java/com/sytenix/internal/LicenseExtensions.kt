package com.sytenix.internal

import com.sytenix.License
import com.sytenix.LicenseLevel
import com.sytenix.exceptions.ArcGISException
import com.sytenix.internal.jni.CoreErrorType
import java.util.concurrent.CancellationException

/**
 * Whether the license level allows editing portal content.
 */
public val License.allowsEditingPortalContent: Boolean
  get() = level != LicenseLevel.Lite

/**
 * Runs the specified [block] if the license level allows editing content and returns its result
 * as [Result.success], or [Result.failure] if the block throws. Otherwise returns [Result.failure].
 */
@Suppress("TooGenericExceptionCaught")
public suspend fun <T> License.runIfEditingAllowed(block: suspend () -> T): Result<T> {
  // Only the Lite level is refused here; in that case the block is never run.
  if (!allowsEditingPortalContent) {
    return Result.failure(
      ArcGISException.create(
        errorCode = CoreErrorType.LICENSINGUNLICENSEDFEATURE.value,
        errorMessage =
        "Attempt to use functionality that is not supported with the current license level. " +
          "Editing portal content is not allowed with license level ${this.level}",
        additionalMessage = null,
        additionalInformation = emptyMap(),
        cause = null,
      ),
    )
  }
  return try {
    val result = block()
    Result.success(result)
  } catch (e: Throwable) {
    // Cancellation is rethrown so coroutine cancellation still propagates; otherwise catching
    // Throwable would turn it into an ordinary failure result.
    if (e is CancellationException) {
      throw e
    }
    Result.failure(e)
  }
}

/**
 * Checks if the license level allows editing content and throws an exception if it does not.
 * @throws ArcGISException if the license level does not allow editing content.
 */
public fun License.checkIfEditingAllowed() {
  // Same rule as runIfEditingAllowed, but this throws instead of returning a failure result.
  if (!allowsEditingPortalContent) {
    throw ArcGISException.create(
      errorCode = CoreErrorType.LICENSINGUNLICENSEDFEATURE.value,
      errorMessage =
      "Attempt to use functionality that is not supported with the current license level. " +
        "Editing portal content is not allowed with license level ${this.level}",
      additionalMessage = null,
      additionalInformation = emptyMap(),
      cause = null,
    )
  }
}
