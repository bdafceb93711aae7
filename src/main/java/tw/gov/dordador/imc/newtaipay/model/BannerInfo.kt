/*
 * Describes one banner entry; all four fields are required when decoding.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerInfo(
    val id: Int,
    val link: String,
    val img: String,
    val times: Int
)
