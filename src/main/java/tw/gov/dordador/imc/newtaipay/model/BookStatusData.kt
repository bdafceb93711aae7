/*
 * Holds one title's circulation status, decoded with kotlinx.serialization; SerialName maps each
 * snake_case JSON key to its camelCase property.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Borrow info, reservation info and bookmark id are nullable, while the available count and
 * reserve flag are non-null.
 */
@Serializable
data class BookStatusData(
    @SerialName("bib_id") val bibId: String,
    @SerialName("borrow_info") val borrowInfo: BorrowInfo?,
    @SerialName("reservation_info") val reservationInfo: ReservationInfo?,
    @SerialName("bookmark_id") val bookmarkId: String?,
    @SerialName("available_count") val availableCount: Int,
    @SerialName("can_reserve") val canReserve: Boolean,
)
