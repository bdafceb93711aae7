/*
 * Closed set of four events: two plain signals, a success carrying a token, and a failure carrying
 * an error message.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

sealed interface RegisterUiEvent {
    data object VerifyAccount : RegisterUiEvent

    data object AskBiometric : RegisterUiEvent

    data class GetBioTokenSuccess(val token: String) : RegisterUiEvent

    data class GetBioTokenFail(val errorMessage: String) : RegisterUiEvent
}
