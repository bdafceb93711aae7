/*
 * Runs one of two network actions for a ParkingViewModel, with the delegate's loading flag on for
 * the whole run. Mode 0 adds a car from the view model's plate and vehicle type and, on success,
 * sends NumericElementLambda into events. Any other mode requests a pay link built from values
 * stored in AppPrefs and sends UrlSuccess with the returned url. Errors in both branches go to
 * sendMessage.
 */
package app.flow

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.location.AppPrefs
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.UrlResponse

private object PaymentLinkCoroutine {
    // mode 0 submits the plate, any other mode requests a payment link
    suspend operator fun invoke(viewModel: ParkingViewModel, mode: Int)
    {
        viewModel.delegate.loadingFlow().value = true
        when (mode)
        {
            0 -> {
                when (val response = NetworkServices.getCarService().addCar(viewModel.plateNumber.value, viewModel.vehicleType.value)) {
                    is ApiSuccess<*> ->
                    {
                        // Because events has no buffer, this suspends until the flow is collected,
                        // so the loading flag stays on until then.
                        viewModel.events.send(NumericElementLambda)
                    }
                    is ErrorResult -> viewModel.sendMessage(response)
                }


            }
            else -> {
                // The request takes its values from AppPrefs, not from the view model state.
                when (val response =
        NetworkServices.getUserStore().requestPayLink(PayLinkRequest(
            AppPrefs.readSecureValue("TOKEN")?:"",
            AppPrefs.readSecureValue("IS_CURRENT_MEMBER") ?: "",
            2
        )
                )
                        ) {
            is ApiSuccess<*> -> { viewModel.events.send(UrlSuccess((response.value as UrlResponse).data.url)) }
            is ErrorResult -> viewModel.sendMessage(response)
        }

            }
        }


        // Cleared once either branch has finished, whether it sent an event or a message.
        viewModel.delegate.loadingFlow().value = false }
}
