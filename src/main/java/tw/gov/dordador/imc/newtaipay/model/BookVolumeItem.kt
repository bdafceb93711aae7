/*
 * Carries per-volume copy counts, with each snake_case JSON key mapped through SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only volumeNumber is nullable; the six amount fields are plain Ints with no default values.
 */
@Serializable
data class BookVolumeItem(
    @SerialName("volume_number") val volumeNumber: String?,
    @SerialName("item_amount") val itemAmount: Int,
    @SerialName("shelf_amount") val shelfAmount: Int,
    @SerialName("borrow_amount") val borrowAmount: Int,
    @SerialName("reserve_amount") val reserveAmount: Int,
    @SerialName("rank_amount") val rankAmount: Int,
    @SerialName("hold_amount") val holdAmount: Int,
)
