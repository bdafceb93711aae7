/*
 * Holds three URL query parameter names as compile-time string constants.
 */
package tw.gov.dordador.imc.newtaipay.utils

object UrlQueryKey {
    const val ID = "id"
    const val PHONE = "phone"
    const val LOCALES = "locales"
}
