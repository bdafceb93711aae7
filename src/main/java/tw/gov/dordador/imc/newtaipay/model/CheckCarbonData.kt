package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Neither flag has a default, so both keys must appear when decoding.
 */
@Serializable
data class CheckCarbonData(
    val isNew: Boolean,
    val hasValid: Boolean,
)
