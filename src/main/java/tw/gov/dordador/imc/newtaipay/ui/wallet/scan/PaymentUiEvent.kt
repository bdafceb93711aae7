package tw.gov.dordador.imc.newtaipay.ui.wallet.scan

/**
 * What a payment scan's view model reports to its screen: the payment page URL, or the failure
 * message to show.
 */
sealed interface PaymentUiEvent {
    data class GetUrlSuccess(val url: String) : PaymentUiEvent

    data class GetUrlFailed(val message: String) : PaymentUiEvent
}
