/*
 * Sealed event type with one singleton, CheckAds, so `when` matches exhaustively.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

sealed interface HomeUiEvent {

    data object CheckAds : HomeUiEvent
}
