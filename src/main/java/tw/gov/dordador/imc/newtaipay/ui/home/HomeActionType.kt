/*
 * Lists the actions the home screen can raise as a sealed set, so a when over it must cover each
 * case; only News and Banner carry data, and Banner's url may be null.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

sealed class HomeActionType {
    data class News(val id: Int) : HomeActionType()
    data class Banner(val url: String?) : HomeActionType()
    data object NewsMore : HomeActionType()
    data object FeatureMore : HomeActionType()
    data object Coin : HomeActionType()
    data object Fee : HomeActionType()
    data object Mail : HomeActionType()
    data object Push : HomeActionType()
    data object QrCode : HomeActionType()
    data object Event : HomeActionType()
    data object Scan : HomeActionType()
}
