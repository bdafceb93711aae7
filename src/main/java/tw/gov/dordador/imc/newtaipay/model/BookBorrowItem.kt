/*
 * Holds one borrow entry decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * snake_case keys onto camelCase properties. Dates stay raw strings, counts are integers, and
 * status is decoded into LibraryBorrowStatus.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails when any key is missing or
 * null. Unannotated properties such as id, type and authors use their own names as keys.
 */
@Serializable
data class BookBorrowItem(
    val id: String,
    @SerialName("material_type") val materialType: String,
    val type: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_text") val typeText: String,
    @SerialName("book_name") val bookName: String,
    @SerialName("volume_number") val volumeNumber: String,
    val authors: String,
    @SerialName("item_number") val itemNumber: String,
    @SerialName("call_number") val callNumber: String,
    @SerialName("bib_id") val bibId: String,
    @SerialName("book_img_url") val bookImgUrl: String,
    @SerialName("start_date") val startDate: String,
    @SerialName("due_date") val dueDate: String,
    @SerialName("renew_count") val renewCount: Int,
    @SerialName("overdue_days") val overdueDays: Int,
    @SerialName("area_name") val areaName: String,
    @SerialName("hidden_renew") val hiddenRenew: Boolean,
    val status: LibraryBorrowStatus,
    @SerialName("status_text") val statusText: String
)
