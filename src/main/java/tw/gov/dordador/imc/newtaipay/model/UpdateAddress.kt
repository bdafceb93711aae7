package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAddress(
    val region: String?,
    val locality: String?,
    @SerialName("street_address")
    val streetAddress: String?,
)
