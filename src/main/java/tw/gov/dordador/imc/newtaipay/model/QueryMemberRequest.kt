/*
 * Serializes a member lookup keyed by a required mobile number, typed as RequestBody.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryMemberRequest(
    val mobile: String
) : RequestBody
