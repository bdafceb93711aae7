/*
 * Holds library item counts per borrow status, mapping snake_case JSON keys to camelCase
 * properties through SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, every count key must be present or decoding fails.
 */
@Serializable
data class LibraryHomeData(
    @SerialName("reserved_count") val reservedCount: Int,
    @SerialName("available_count") val availableCount: Int,
    @SerialName("borrowed_count") val borrowedCount: Int,
    @SerialName("overdue_count") val overdueCount: Int
)
