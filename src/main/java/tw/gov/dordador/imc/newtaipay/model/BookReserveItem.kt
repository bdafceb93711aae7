package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so kotlinx.serialization fails decoding if any key
 * is missing or null. Dates stay as raw strings.
 */
@Serializable
data class BookReserveItem(
    val id: String,
    val materialType: String,
    val type: String,
    val typeCode: String,
    val typeText: String,
    val bookName: String,
    val volumeNumber: String,
    val authors: String,
    val itemNumber: String,
    val callNumber: String,
    val reservedDate: String,
    val pickupLocationName: String,
    val reservePriority: Int,
    val canEditPickupLocation: Boolean,
    val status: LibraryBorrowStatus,
    val statusText: String,
    val bibId: String,
    val bookImgUrl: String,
    val startDate: String,
    val dueDate: String,
    val reserveAmount: Int,
    val holdNo: String
)
