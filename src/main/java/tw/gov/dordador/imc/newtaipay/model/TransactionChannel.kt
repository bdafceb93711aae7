/*
 * Describes a transaction channel by its app name and image, either of which may be absent.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionChannel(
    @SerialName("app_name") val appName: String?,
    val img: String?,
)
