/*
 * Holds one book reservation decoded by kotlinx.serialization, with @SerialName mapping each
 * snake_case JSON key onto a camelCase property; BookReserveRecordResponse receives these items
 * through its BaseRecord.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so a missing or null key makes decoding throw; dates
 * stay raw strings, and status is parsed by LibraryBorrowStatus's serializer.
 */
@Serializable
data class BookReserveItem(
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
    @SerialName("reserved_date") val reservedDate: String,
    @SerialName("pickup_location_name") val pickupLocationName: String,
    @SerialName("reserve_priority") val reservePriority: Int,
    @SerialName("can_edit_pickup_location") val canEditPickupLocation: Boolean,
    val status: LibraryBorrowStatus,
    @SerialName("status_text") val statusText: String,
    @SerialName("bib_id") val bibId: String,
    @SerialName("book_img_url") val bookImgUrl: String,
    @SerialName("start_date") val startDate: String,
    @SerialName("due_date") val dueDate: String,
    @SerialName("reserve_amount") val reserveAmount: Int,
    @SerialName("hold_no") val holdNo: String
)
