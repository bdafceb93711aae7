/*
 * Keys that keep saved countdowns for mobile and email verification apart.
 */
package tw.gov.dordador.imc.newtaipay.utils

enum class CountdownType {
    MOBILE_VERIFY,
    EMAIL_VERIFY
}
