/*
 * Sends Ktor multipart form data as write-channel content, building the MultiPartFormDataContent
 * from the given parts just once.
 */
package tw.gov.dordador.imc.newtaipay.network

import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.PartData
import io.ktor.utils.io.ByteWriteChannel

// 包裝 MultiPartFormDataContent，內容型別、長度與寫出皆交由 delegate 處理
class SafeMultipartContent(val parts: List<PartData>) : OutgoingContent.WriteChannelContent() {
    private val delegate = MultiPartFormDataContent(parts)
    /**
     * Type and length are read once at construction, so they describe the parts as they stood
     * then.
     */
    override val contentType: ContentType = delegate.contentType
    override val contentLength: Long? = delegate.contentLength
    override suspend fun writeTo(channel: ByteWriteChannel) {
        delegate.writeTo(channel)
    }
}
