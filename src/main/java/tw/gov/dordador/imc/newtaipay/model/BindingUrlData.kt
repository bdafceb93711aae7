/*
 * Serializable payload pairing an is_binding flag with a url string.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BindingUrlData(
    @SerialName("is_binding") val isBinding: Boolean,
    val url: String,
)
