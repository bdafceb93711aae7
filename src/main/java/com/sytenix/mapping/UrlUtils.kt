package com.sytenix.mapping

import java.net.URI

/**
 * Helpers for the URLs of ArcGIS servers.
 */
internal object UrlUtils {
    /**
     * The server context of [url]: its scheme, host, port and first path segment (the server's
     * web adaptor, e.g. https://host/arcgis).
     */
    fun getServerContext(url: String): String {
        val uri = URI(url)
        val firstSegment = uri.path.orEmpty().split('/').firstOrNull { it.isNotEmpty() }
        val authority = "${uri.scheme}://${uri.rawAuthority}"
        return if (firstSegment == null) authority else "$authority/$firstSegment"
    }
}
