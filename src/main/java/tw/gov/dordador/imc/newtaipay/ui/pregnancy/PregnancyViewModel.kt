/*
 * A view model holding one Compose-observable Boolean that starts false, so composables reading it
 * recompose when it changes.
 */
package tw.gov.dordador.imc.newtaipay.ui.pregnancy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class PregnancyViewModel :
    BaseViewModel() {
    val hasLoadedWebView: MutableState<Boolean> = mutableStateOf(false)
}
