/*
 * Lists the click targets a TrackRequest can report; each one serializes as its constant name.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class TrackClickCode {
    CITY_MAIL_CASE_QUERY,
    MY_MESSAGES,
    NTPC_OFFICIAL_SITE,
    PAY_PARKING_PAYMENT,
    PAY_ADMIN_FINE,
    PAY_RENT_COMPENSATION,
    NTPC_LIBRARY_ERESOURCE,
}
