/*
 * Pairs a banner's url string with a payload of any type T.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.banner

data class BannerData<T>(
    val url: String,
    val data: T
)
