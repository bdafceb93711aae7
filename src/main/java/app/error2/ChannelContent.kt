/*
 * Wraps a request body that is either a ByteReadChannel or an InputStream as read-channel content.
 * The length comes from the request's Content-Length header, and the type defaults to
 * application/octet-stream. Each public constructor fixes kind, and readFrom uses kind to decide
 * how to cast body.
 */
package app.error2

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import body.OutgoingContent
import app.coroutine2.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.InputStream

/**
 * Kind 0 means body is a ByteReadChannel; any other value means it is an InputStream.
 */
public class ChannelContent private constructor(
    public val kind: Int,
    public val body: Any,
    override val contentLength: Long?,
    override val contentType: ContentType
) : OutgoingContent.ReadChannelContent() {

    public constructor(
        builder: HttpRequestBuilder,
        contentType: ContentType?,
        body: Any
    ) : this(
        kind = 1,
        body = body,
        contentLength = builder.headers[HttpHeaders.ContentLength]?.toLong(),
        contentType = contentType ?: ContentType.Application.OctetStream
    )

    /**
     * context.context must be an HttpRequestBuilder or the cast throws; a non-numeric
     * Content-Length makes toLong throw.
     */
    public constructor(
        context: PipelineContext<*, *>,
        contentType: ContentType?,
        body: Any
    ) : this(
        kind = 0,
        body = body,
        contentLength = (context.context as HttpRequestBuilder).headers[HttpHeaders.ContentLength]?.toLong(),
        contentType = contentType ?: ContentType.Application.OctetStream
    )

    /**
     * For an InputStream, each call wraps the same stream in a new channel.
     */
    override fun readFrom(): ByteReadChannel =
        when(kind) {
            0 -> body as ByteReadChannel
            else -> (body as InputStream).toByteReadChannel()
        }
}
