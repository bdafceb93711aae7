/*
 * Decodes a reservation list response whose data key holds a BaseRecord of BookReserveItem
 * entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookReserveRecordResponse(
    val data: BaseRecord<BookReserveItem>
) : BaseResponse()
