package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required and non-null, so a missing key fails decoding.
 */
@Serializable
data class BindingUrlData(
    val isBinding: Boolean,
    val url: String,
)
