/*
 * Serializable RequestBody carrying a single code string under the key code.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DonateUnitRequest(
    val code: String
): RequestBody
