/*
 * Carries a member's picture, nickname and mobile, any of which may be JSON null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryMemberData(
    val picture: String?,
    val nickname: String?,
    val mobile: String?
)
