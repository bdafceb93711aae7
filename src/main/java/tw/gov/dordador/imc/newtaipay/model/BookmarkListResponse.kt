/*
 * Serializable response that extends BaseResponse and carries a BaseRecord of BookmarkItem
 * entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkListResponse(
    val data: BaseRecord<BookmarkItem>
) : BaseResponse()
