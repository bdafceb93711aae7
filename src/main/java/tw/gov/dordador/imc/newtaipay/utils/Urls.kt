/*
 * Holds three fixed web addresses as compile-time string constants, two of them app store listing
 * pages.
 */
package tw.gov.dordador.imc.newtaipay.utils

object Urls {
    const val APP_STORE_URL = "https://apps.apple.com/tw/app/\u6211\u7684\u65b0\u5317\u5e02/id1144883205"
    const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=tw.gov.evneZo.android"
    const val FORGET_MOBILE_CARRIER_CODE_URL = "https://www.einvoice.nat.gov.tw/APCONSUMER/BTC511W/"
}
