/*
 * Request body holding a list of EventAnswer entries under the JSON key opens.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventUploadAnswerRequest(
    val opens: List<EventAnswer>
) : RequestBody
