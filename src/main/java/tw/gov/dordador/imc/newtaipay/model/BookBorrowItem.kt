package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present with a value of the
 * declared type.
 */
@Serializable
data class BookBorrowItem(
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
    val bibId: String,
    val bookImgUrl: String,
    val startDate: String,
    val dueDate: String,
    val renewCount: Int,
    val overdueDays: Int,
    val areaName: String,
    val hiddenRenew: Boolean,
    val status: LibraryBorrowStatus,
    val statusText: String
)
