/*
 * One step record with uuid, date and step quantity, all nullable.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val uuid: String?,
    val date: String?,
    val quantity: Int?
) : RequestBody
