package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import platform.PlatformInfo

/**
 * Defaulted fields are omitted from JSON unless the encoder sets encodeDefaults.
 */
@Serializable
data class TrackRequest(
    val clickCode: TrackClickCode,
    val platform: String = PlatformInfo.platform.name.lowercase(),
    val eventCode: TrackEventCode = TrackEventCode.CLICK_EVENT,
) : RequestBody
