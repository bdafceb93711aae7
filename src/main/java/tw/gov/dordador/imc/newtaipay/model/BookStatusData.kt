package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only borrowInfo, reservationInfo and bookmarkId accept JSON null; no field has a default, so
 * each key is required.
 */
@Serializable
data class BookStatusData(
    val bibId: String,
    val borrowInfo: BorrowInfo?,
    val reservationInfo: ReservationInfo?,
    val bookmarkId: String?,
    val availableCount: Int,
    val canReserve: Boolean,
)
