package com.sytenix.portal

/**
 * A set of results from a [PortalQueryParameters].
 */
public data class PortalQueryResultSet<T>(
    val queryParameters: PortalQueryParameters,
    val nextQueryParameters: PortalQueryParameters? = null,
    val totalResults: Int = 0,
    val results: List<T> = listOf()
)
