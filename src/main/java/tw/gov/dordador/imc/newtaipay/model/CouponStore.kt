/*
 * Serializable store name and address pair, where either value may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponStore(
    val name: String?,
    val address: String?
)
