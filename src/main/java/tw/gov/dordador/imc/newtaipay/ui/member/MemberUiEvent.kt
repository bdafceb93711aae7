/*
 * Defines a sealed set of success results the member UI can receive, so a `when` over them can be
 * exhaustive; two carry a payload, two carry nothing.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import tw.gov.dordador.imc.newtaipay.model.CarrierData

sealed interface MemberUiEvent {
    data class GetCarrierSuccess(
        val data: CarrierData,
    ) : MemberUiEvent

    data class GetBioTokenSuccess(
        val token: String,
    ) : MemberUiEvent

    data object RemoveBioTokenSuccess : MemberUiEvent

    data object LogoutSuccess : MemberUiEvent
}
