/*
 * Events from the binding screen: one carries a URL for a dialog, the other BindingUrlData.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding

import tw.gov.dordador.imc.newtaipay.model.BindingUrlData

sealed interface BindingUiEvent {

    data class showDDPayDialog(val url: String) : BindingUiEvent
    data class checkIPassMoney(val data: BindingUrlData) : BindingUiEvent

}
