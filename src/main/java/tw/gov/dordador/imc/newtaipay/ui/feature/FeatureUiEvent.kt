/*
 * One-shot feature UI events: open an SSO or travel URL, or show pregnancy data alongside a member
 * code.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import tw.gov.dordador.imc.newtaipay.model.PregnancyData

sealed interface FeatureUiEvent {
    data class HandleSSOUrl(val url: String) : FeatureUiEvent
    data class HandleTravelUrl(val url: String) : FeatureUiEvent
    data class ShowPregnancy(val data: PregnancyData, val memberCode: String) : FeatureUiEvent
}
