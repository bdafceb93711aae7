package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The date stays an unparsed String; an empty opdTimes list still decodes.
 */
@Serializable
data class DoctorAvailableDate(
    val opdDate: String,
    val opdTimes: List<DoctorAvailableTime>
)
