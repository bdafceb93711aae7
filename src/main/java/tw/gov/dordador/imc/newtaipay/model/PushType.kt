/*
 * Maps the JSON values "broadcast" and "user" to constants, each carrying a tab index (0 and 1).
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PushType(val tabIndex: Int) {
    @SerialName("broadcast")
    SYSTEM(0),

    @SerialName("user")
    USER(1)
}
