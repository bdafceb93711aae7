package com.sytenix.http.internal.portal

import android.graphics.Bitmap
import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request
import com.sytenix.mapping.ArcGISAuthenticationMode
import com.sytenix.mapping.PortalItem
import java.io.ByteArrayOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A request to a portal's REST API: [route] under the portal's "sharing/rest" path, answered in
 * JSON.
 */
internal abstract class PortalRequest(private val baseUrl: String) : BaseRequest() {

    /** The path of the resource under "sharing/rest", without a leading slash. */
    abstract val route: String

    override val url: String
        get() = "${baseUrl.trimEnd('/')}/sharing/rest/$route"

    /** Every portal request asks for a JSON answer. */
    override val parameters: MutableList<Request.Parameter> = mutableListOf(Request.Parameter("f", "json"))

    /**
     * Sends the request and returns the body of the answer. An answer holding a portal error
     * ({"error": {...}}) is returned as a failure with the error's message.
     */
    suspend fun response(authenticationMode: ArcGISAuthenticationMode): Result<String> {
        val response = ArcGISEnvironment.arcGISHttpClient.execute(this, authenticationMode)
        return response.mapCatching { answer ->
            try {
                val body = answer.body?.string() ?: ""
                val error = runCatching { Json.parseToJsonElement(body).jsonObject["error"] as? JsonObject }.getOrNull()
                if (error != null) {
                    throw IllegalStateException(error["message"]?.jsonPrimitive?.content ?: "Portal request failed: $route")
                }
                body
            } finally {
                answer.close()
            }
        }
    }
}

/**
 * Adds an item to a user's content (into [folderId] when given), or with [isUpdate] replaces the
 * content of the existing item; the item's content travels as [contentParameter].
 */
internal abstract class PortalUserAddItemRequest(
    baseUrl: String,
    username: String,
    protected val portalItem: PortalItem,
    folderId: String?,
    isUpdate: Boolean,
    contentParameter: Request.Parameter,
) : PortalRequest(baseUrl) {

    override val route: String =
        if (isUpdate) "content/users/$username/items/${portalItem.itemId}/update"
        else "content/users/$username${folderId?.let { "/$it" } ?: ""}/addItem"

    override val parameters: MutableList<Request.Parameter> =
        super.parameters.apply {
            add(Request.Parameter("type", portalItem.type.encoding))
            addAll(buildRequestParameters(portalItem, isUpdate))
            add(contentParameter)
        }

    override val httpOperation: HttpOperation
        get() = HttpOperation.Post
}

/**
 * The item fields a portal takes when an item is added or updated. An update also sends the
 * fields that are empty, so that they are cleared on the portal.
 */
internal fun buildRequestParameters(portalItem: PortalItem, isUpdate: Boolean): List<Request.Parameter> {
    val fields = listOf(
        "title" to portalItem.title,
        "description" to portalItem.description,
        "tags" to portalItem.tags.joinToString(","),
        "typeKeywords" to portalItem.typeKeywords.joinToString(","),
        "extent" to (portalItem.extent?.let { "${it.xMin},${it.yMin},${it.xMax},${it.yMax}" } ?: "")
    )
    return fields.filter { isUpdate || it.second.isNotEmpty() }.map { Request.Parameter(it.first, it.second) }
}

/**
 * The thumbnail image set on [portalItem], as a PNG file part, or null if it has none.
 */
internal fun getThumbnailFilePart(portalItem: PortalItem): FilePart? {
    val bitmap = portalItem.thumbnail?.bitmap ?: return null
    val data = ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.toByteArray()
    }
    return FilePart("thumbnail", ThumbnailType.Png.mimeType, "thumbnail.${ThumbnailType.Png.extension}", data)
}
