package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * One count per LibraryBorrowStatus constant; all four are required when decoding.
 */
@Serializable
data class LibraryHomeData(
    val reservedCount: Int,
    val availableCount: Int,
    val borrowedCount: Int,
    val overdueCount: Int
)
