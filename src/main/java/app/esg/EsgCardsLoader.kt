/*
 * Runs the ESG screen's network calls for an EsgViewModel and writes the results back into its
 * state. Each method sets the delegate's shared loading flag, awaits one service call, and then
 * acts on the result. On success it updates view-model state, advances the step or emits an event.
 * On failure it passes the ErrorResult to sendMessage. It then clears the flag. The flow goes
 * verify (to PRIVACY), loadTerms, then bindAccount (back to RECORD).
 */
package app.esg

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import tw.gov.dordador.imc.newtaipay.model.TermsType

internal class EsgCardsLoader(private val viewModel: EsgViewModel) {
    suspend fun bindAccount() {
        viewModel.delegate.loadingState.value = true

        val appService = NetworkServices.v1Service
        // The terms version comes from the data stored by loadTerms, so binding depends on that
        // call having succeeded first.
        val result = appService.bindEsgAccount(
            viewModel.cardNumber.value,
            viewModel.terms.value?.version ?: ""
        )

        when (result) {
            is ApiSuccess -> {
                // Clearing the entered card number resets the input before the screen returns to
                // the record step.
                viewModel.cardNumber.value = ""
                viewModel.step = PermissionStep.RECORD
            }
            is ErrorResult -> viewModel.sendMessage(result)
        }
        viewModel.delegate.loadingState.value = false
    }

    suspend fun loadCards() {
        viewModel.delegate.loadingState.value = true

        val appService = NetworkServices.v1Service
        val result = appService.fetchCards()

        when (result) {
            is ApiSuccess -> {
                // Replaces the whole card list with the response records rather than merging them.
                viewModel.esgCards.value = result.body.data.records
            }
            is ErrorResult -> viewModel.sendMessage(result)
        }
        viewModel.delegate.loadingState.value = false
    }

    suspend fun loadTerms() {
        viewModel.delegate.loadingState.value = true

        val appService = NetworkServices.termsService
        val result = appService.fetchTerms(TermsType.IPASS_ESG)

        when (result) {
            is ApiSuccess -> viewModel.terms.value = result.body.data
            is ErrorResult -> viewModel.sendMessage(result)
        }
        viewModel.delegate.loadingState.value = false
    }

    suspend fun loadAndSend() {
        viewModel.delegate.loadingState.value = true

        val appService = NetworkServices.v1Service
        val result = appService.loadApiResult()

        when (result) {
            is ApiSuccess -> viewModel.eventChannel.send(true)
            is ErrorResult -> viewModel.sendMessage(result)
        }
        viewModel.delegate.loadingState.value = false
    }

    suspend fun verify() {
        viewModel.delegate.loadingState.value = true

        val appService = NetworkServices.v1Service
        val result = appService.verifyCard(viewModel.cardNumber.value)

        // A verified card moves the flow to the privacy step, where the terms are shown before
        // bindAccount runs.
        when (result) {
            is ApiSuccess -> viewModel.step = PermissionStep.PRIVACY
            is ErrorResult -> viewModel.sendMessage(result)
        }
        viewModel.delegate.loadingState.value = false
    }
}
