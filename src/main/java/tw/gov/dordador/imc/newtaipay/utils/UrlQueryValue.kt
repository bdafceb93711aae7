/*
 * Declares an object with no members, so it holds no query values.
 */
package tw.gov.dordador.imc.newtaipay.utils

object UrlQueryValue {
}
