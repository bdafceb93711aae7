package com.sytenix.httpcore

import com.sytenix.mapping.ClientResponse

/**
 * 1024 * 1024 bytes, or 1 MiB.
 */
private const val RANGE_SIZE_BYTES: Long = 1048576L

/**
 * Obtain the result of this ClientResponse - false if the server doesn't support ranges,
 * true if it does
 */
internal fun ClientResponse.acceptsRanges(): Boolean =
  response?.headers?.any {
    // The header name matches in any case, but the value must be exactly "bytes" (in any case).
    // With no response or no such header, the result is false.
    it.name.equals("Accept-Ranges", ignoreCase = true) &&
            it.value.equals("bytes", ignoreCase = true)
  } ?: false
