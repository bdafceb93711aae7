/*
 * Member contact payload; email and mobile are each optional and default to null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckMemberData(
    val email: String? = null,
    val mobile: String? = null,
)
