package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * volumeNumber may be null, but every count is a required, non-null Int.
 */
@Serializable
data class BookVolumeItem(
    val volumeNumber: String?,
    val itemAmount: Int,
    val shelfAmount: Int,
    val borrowAmount: Int,
    val reserveAmount: Int,
    val rankAmount: Int,
    val holdAmount: Int,
)
