/*
 * Holds the final form of a request that the HTTP client sends, made only through Builder since
 * the constructor is private. The builder starts as a GET with no parameters, headers, raw body or
 * file parts. build() merges any user agent into the headers.
 */
package com.sytenix.httpcore.internal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * A request as the HTTP client sends it: URL, operation, parameters, headers (with the user
 * agent), and the body as raw data or file parts.
 */
internal class HttpClientRequest private constructor(
    val url: String,
    val httpOperation: HttpOperation,
    val parameters: List<Request.Parameter>,
    val headers: List<Request.Header>,
    val contentType: String,
    val rawData: ByteArray?,
    val fileParts: List<Part>
) {
    /** A file of a multipart request. */
    class Part(val name: String, val filename: String, val contentType: String?, val data: ByteArray)

    class Builder(private val url: String) {
        private var httpOperation: HttpOperation = HttpOperation.Get
        private var parameters: List<Request.Parameter> = emptyList()
        private var headers: List<Request.Header> = emptyList()
        private var contentType: String = ""
        private var rawData: ByteArray? = null
        private var fileParts: List<Part> = emptyList()
        /**
         * Kept apart from the headers until build(), so it wins over any User-Agent header set
         * earlier.
         */
        private var userAgent: String? = null

        fun httpOperation(httpOperation: HttpOperation) = apply { this.httpOperation = httpOperation }

        /**
         * toList copies the argument, so later changes to the caller's list don't reach the built
         * request.
         */
        fun parameters(parameters: List<Request.Parameter>) = apply { this.parameters = parameters.toList() }

        fun headers(headers: List<Request.Header>) = apply { this.headers = headers.toList() }

        fun contentType(contentType: String) = apply { this.contentType = contentType }

        fun rawData(rawData: ByteArray?) = apply { this.rawData = rawData }

        /**
         * Turns each public FilePart into a Part with the same name, file name, content type and
         * data; the byte arrays themselves are shared.
         */
        fun fileParts(fileParts: List<FilePart>) = apply {
            this.fileParts = fileParts.map { Part(it.parameterName, it.fileName, it.contentType, it.data) }
        }

        /**
         * Nothing is added to the headers here; the agent is merged in build().
         */
        fun userAgent(userAgent: String) = apply { this.userAgent = userAgent }

        /**
         * With a user agent set, every header named User-Agent, in any letter case, is dropped and
         * one carrying the agent is appended last. For example, headers [user-agent: a, Accept: b]
         * with agent c become [Accept: b, User-Agent: c]. Without one, the headers pass through
         * unchanged.
         */
        fun build(): HttpClientRequest = HttpClientRequest(
            url,
            httpOperation,
            parameters,
            userAgent?.let { agent -> headers.filterNot { it.name.equals(USER_AGENT, true) } + Request.Header(USER_AGENT, agent) }
                ?: headers,
            contentType,
            rawData,
            fileParts
        )
    }

    private companion object {
        /**
         * build() compares header names against this ignoring case.
         */
        const val USER_AGENT = "User-Agent"
    }
}
