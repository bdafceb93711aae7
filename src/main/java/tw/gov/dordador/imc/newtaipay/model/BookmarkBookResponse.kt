/*
 * Serializable response that extends BaseResponse and carries a BaseRecord of BookmarkBookItem
 * entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkBookResponse(
    val data: BaseRecord<BookmarkBookItem>
) : BaseResponse()
