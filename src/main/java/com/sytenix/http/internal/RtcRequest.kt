package com.sytenix.http.internal

import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreRequest
import com.sytenix.internal.jni.CoreRequestType
import com.sytenix.internal.jni.CoreTileRequest

/**
 * A base implementation of the HTTP [Request] backed by a [CoreRequest].
 * Its properties are lazily initialized, except the parameters, which are initialized at construction time.
 *
 * @param coreRequest the [CoreRequest] instance to use
 */
internal open class RtcRequest(private val coreRequest: CoreRequest) : BaseRequest(coreRequest) {

    // a lazily initialized property for the request url
    override val url: String by lazy {
        coreRequest.uri
    }
    // the parameters are initialized at construction
    private val _parameters: MutableList<Request.Parameter> = initializeParams()
    // the request headers, lazily initialized
    override val headers: MutableList<Request.Header> by lazy {
        coreRequest.headers
            .convertToPublic<String, String>()
            .map { stringEntry ->
                Request.Header(stringEntry.key, stringEntry.value)
            }.toMutableList()
    }
    // The HTTP operation, lazily initialized
    override val httpOperation: HttpOperation by lazy {
        coreRequest.httpOperation.convertToPublic()
    }
    // the content type, a lazily initialized property
    override val contentType: String by lazy {
        coreRequest.contentType
    }
    // the raw data obtained from the core layer, a lazily initialized property
    override val rawData: ByteArray? by lazy {
        // Only RawPost exposes a body; other operations give null even when the core request has
        // one.
        if (httpOperation == HttpOperation.RawPost) {
            coreRequest.body?.byteArray
        } else {
            null
        }
    }

    override val fileParts: List<FilePart> by lazy {
        // use closes the attachment collection once every entry has been read, even if reading one
        // throws.
        coreRequest.attachments.use { fileParts ->
            val result = mutableListOf<FilePart>()
            // The size is a Long, so the index is a Long too; an empty collection gives an empty
            // list.
            for (index in 0L until fileParts.size) {
                fileParts.at(index).valueAsRequestAttachment.run {
                    // create a FilePart using data obtained from the core attachments
                    val filePart = FilePart(
                        parameterName,
                        contentType,
                        fileName,
                        (data.byteArray ?: byteArrayOf())
                    )
                    result.add(filePart)
                }
            }
            result
        }
    }

    override val parameters: MutableList<Request.Parameter>
        get() = _parameters

    private fun initializeParams() = coreRequest.parameters.convertToRequestParameters()

    // helper method to convert from CoreDictionary to a list of parameters
    private fun CoreDictionary.convertToRequestParameters(): MutableList<Request.Parameter> {
        return this.convertToPublic<String, String>().map {
            Request.Parameter(it.key, it.value)
        }.toMutableList()
    }

    companion object {
        /**
         * Creates an [RtcTileRequest] for a tile request, otherwise an [RtcRequest].
         *
         * @param coreRequest the [CoreRequest] instance
         */
        fun create(
            coreRequest: CoreRequest
        ): RtcRequest {
            // The cast relies on this objectType check, so the type value and the concrete class
            // must match.
            return if (coreRequest.objectType == CoreRequestType.TILEREQUEST) {
                RtcTileRequest(coreRequest as CoreTileRequest)
            } else {
                RtcRequest(coreRequest)
            }
        }
    }
}
