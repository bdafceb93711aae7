/*
 * Event kinds for TrackRequest, where CLICK_EVENT is the sole value and the default.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class TrackEventCode {
    CLICK_EVENT,
}
