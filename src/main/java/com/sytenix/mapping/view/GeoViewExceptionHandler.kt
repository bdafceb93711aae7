package com.sytenix.mapping.view

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Rethrows any exception raised in a coroutine that uses this handler.
 */
internal val geoViewExceptionHandler = CoroutineExceptionHandler { _, ex ->
  throw ex
}
