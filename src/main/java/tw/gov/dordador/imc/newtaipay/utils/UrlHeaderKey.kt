/*
 * Holds three HTTP header names as compile-time string constants.
 */
package tw.gov.dordador.imc.newtaipay.utils

object UrlHeaderKey {
    const val SOURCE = "x-source"
    const val USER_AGENT = "user-agent"
    const val MEMBER_TOKEN = "x-member-token"
}
