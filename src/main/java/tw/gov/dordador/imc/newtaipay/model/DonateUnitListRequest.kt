/*
 * Serializable wrapper holding one condition string, encoded under the key condition.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DonateUnitListRequest(val condition: String)
