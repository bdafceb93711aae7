/*
 * Agency entry with an integer id and a name. office_code is optional and defaults to null when it
 * is absent.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgencyParam(
    val id: Int,
    val name: String,
    @SerialName("office_code") val officeCode: String? = null
)
