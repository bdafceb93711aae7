/*
 * Holds two header values as compile-time string constants.
 */
package tw.gov.dordador.imc.newtaipay.utils

object UrlHeaderValue {
    const val SOURCE = "android"
    const val AGENT = "aos-webview"
}
