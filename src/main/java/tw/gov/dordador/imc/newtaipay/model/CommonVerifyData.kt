/*
 * Pairs a uuid with the value read from the verify_pass key; either key may be absent, leaving
 * empty text.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonVerifyData(
    val uuid: String = "",
    @SerialName("verify_pass") val verifyPass: String = ""
)
