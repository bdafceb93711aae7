/*
 * Builds a serializable tracking payload in which only the click code must be supplied.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tw.gov.dordador.imc.newtaipay.utils.BuildInfo

@Serializable
data class TrackRequest(
    @SerialName("click_code") val clickCode: TrackClickCode,
    val platform: String = BuildInfo.platform.name.lowercase(),
    @SerialName("event_code") val eventCode: TrackEventCode = TrackEventCode.CLICK_EVENT,
) : RequestBody
