/*
 * Decodes a response whose data key holds a BaseRecord of BookBorrowItem.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BookBorrowRecordResponse(
    val data: BaseRecord<BookBorrowItem>
): BaseResponse()
