/*
 * Rewrites HTTP URLs on arcgis.com and arcgisonline.com hosts to HTTPS, and wraps an
 * HttpClientResponse as a public Response whose properties and body delegate to it. The host check
 * parses the string with OkHttp, then compares the last two host labels.
 */
@file:JvmName("HttpClientKt")

package com.sytenix.httpcore.internal

import okio.BufferedSource
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.Url
import java.io.Closeable
import java.io.InputStream
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Converts this HTTP URL to an HTTPS URL if the URL has the host such as `arcgis`, `arcgisonline`.
 */
internal fun String.asHttpsIfArcGISorArcGISOnline(): String {
    // Parses the string as a URL; a string that cannot be parsed yields null.
    val url: HttpUrl? = try {
        toHttpUrl()
    } catch (e: IllegalArgumentException) {
        null
    }
    return if (url != null && !url.isHttps && url.isArcGISorArcGISOnlineOrSubdomain()) toHttps() else this
}

/**
 * Method to check if the given URL has host `arcgis` or `arcgisonline` or its subdomain.
 */
private fun HttpUrl.isArcGISorArcGISOnlineOrSubdomain(): Boolean {
    // Host Tiles.ArcGISOnline.com gives [arcgisonline, com]; a single-label host such as localhost
    // gives one part and never matches.
    val hostParts =
        host
            .lowercase()
            .split('.')
            .takeLast(2)

    return (hostParts == listOf("arcgis", "com") || hostParts == listOf("arcgisonline", "com"))
}

/**
 * Returns a lowercased HTTPS representation of this HTTP URL.
 */
private fun String.toHttps(): String {
    val url = lowercase()
    return url.replace("http://", "https://")
}

internal fun HttpClientResponse.convertToPublic(request: BaseRequest): Response =
    object : Response(), Closeable {
        // Each property is read from the wrapped response on first access and cached; host comes
        // from the request URL, not from the response.
        override val host: String by lazy {
            Url(request.url).host
        }

        override val eTag: String by lazy {
            this@convertToPublic.eTag
        }

        override val code: Int by lazy {
            this@convertToPublic.code
        }

        override val headers: List<Request.Header> by lazy {
            this@convertToPublic.headers
        }

        override val message: String by lazy {
            this@convertToPublic.message
        }

        override val body: Body? by lazy {
            this@convertToPublic.body?.let { source ->
                object : Body(), Closeable {
                    override fun contentLength(): Long? {
                        val contentLength = source.contentLength()
                        return when {
                            // A negative length reported by the source is exposed as null.
                            contentLength < 0L -> null
                            else -> contentLength
                        }
                    }

                    override fun contentType(): String? = source.contentType()

                    override fun bytes(): ByteArray = source.bytes()

                    override fun byteStream(): InputStream = source.byteStream()

                    override fun string(): String = source.string()

                    override fun source(): BufferedSource = source.source()

                    override fun peek(): InputStream = source.peek()

                    override fun close() {
                        source.close()
                    }
                }
            }
        }

        // Not cached: each read goes through the lazy body and yields an empty string when there
        // is no body or no content type.
        override val contentType: String
            get() = body?.contentType() ?: ""

        // Closes the whole wrapped response; the body's own close closes only its source.
        override fun close() {
            this@convertToPublic.close()
        }
    }
