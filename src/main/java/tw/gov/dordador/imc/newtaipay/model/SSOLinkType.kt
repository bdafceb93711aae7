/*
 * Link kinds for SSO requests, serialized as hyphenated names rather than constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SSOLinkType {
    @SerialName("online-application")
    ONLINE_APPLY,
    @SerialName("venue-rental")
    VENUE_RENTAL,
}
