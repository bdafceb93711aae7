/*
 * Runs suspend actions for screen view models. Most of them set the view model's loading flag to
 * true, call a repository from NetworkServices, and then turn an ApiSuccess into an event on the
 * view model's channel or hand an ErrorResult to the view model. The flag is cleared only after
 * the result is handled, so each event is sent while loading is still true. Several methods only
 * forward to their argument's own members. readPreferences and handleToken read stored values.
 */
package app.otp

import a1.l0_2
import account.CanDelete
import app.account2.DeleteUserViewModel
import account.HasBalance
import base.showError
import app.bookmark3.BookmarkViewModel
import com.sytenix.mapping.view.LocationDisplay
import app.location.AppPrefs
import common.trigger
import app.dispatch2.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import app.api.NetworkServices
import profile.AccountViewModel
import app.feature.HandleTravelUrl
import app.feature.ProfileViewModel
import api.call.ApiSuccess
import api.call.ErrorResult
import storage.PreferenceStore
import app.map.actions.StoreListViewModel
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import venue.VenueListViewModel
import w3.e0_2

class OtpActionHandler {

    suspend fun verifyOtp(viewModel: OtpViewModel) {
        viewModel.stateHolder.loading.value = true
        // The request type is EMAIL_VERIFY only for EMAIL and PHONE_VERIFY otherwise. The account
        // value goes into email for EMAIL, and into mobile with a fixed country code for SMS.
        when (val result = NetworkServices.getMemberRepository().verifyOtp(
            OTPVerifyRequest(
                type = if (viewModel.accountType == OTPAccountType.EMAIL) OTPVerifyType.EMAIL_VERIFY else OTPVerifyType.PHONE_VERIFY,
                email = viewModel.account.value.takeIf { viewModel.accountType == OTPAccountType.EMAIL },
                countryCode = if (viewModel.accountType == OTPAccountType.SMS) "+886" else null,
                mobile = viewModel.account.value.takeIf { viewModel.accountType == OTPAccountType.SMS },
                verifyCode = viewModel.otpCode.value
            )
        )) {
            is ApiSuccess -> viewModel.eventChannel.send(OtpVerified)
            is ErrorResult -> viewModel.handleError(result)
        }
        viewModel.stateHolder.loading.value = false
    }

    /**
     * Runs block with node inside a new coroutineScope, so this call returns only after block and
     * every coroutine it launched in that scope have finished.
     */
    suspend fun collectEvents(node: q_2, block: suspend CoroutineScope.(q_2) -> Unit) {
        coroutineScope { block(node) }
    }

    /**
     * Builds one collector from a fresh l0_2 and node, then suspends until the flow from
     * node.a.b() completes.
     */
    suspend fun collectStates(node: w1.b1_2, collector: (l0_2, w1.b1_2) -> FlowCollector<Any?>) {
        node.a.b().collect(collector(l0_2(), node))
    }

    suspend fun applyPointerInput(node: e0_2) {
        // node.invoke() runs with node.m0 as its receiver.
        with(node.m0) { node.invoke() }
    }

    // All stored preferences, or an empty map when nothing has been stored yet.
    suspend fun readPreferences(store: PreferenceStore) =
        store.dataStore.data.firstOrNull()?.a() ?: emptyMap()

    suspend fun triggerAfterDelay(state: q2.b1_2) {
        // The delay is cancellable, so cancelling the calling coroutine during these 80 ms skips
        // the trigger.
        delay(80L)
        state.trigger()
    }

    suspend fun checkDeleteAccount(viewModel: DeleteUserViewModel) {
        viewModel.stateHolder.loading.value = true
        // The ID number is uppercased before sending, so lower-case input is sent in the same
        // form, while the password is sent exactly as typed.
        val idNumber = viewModel.idNumber.value.uppercase()
        when (val result = NetworkServices.getMemberRepository().checkDelete(idNumber, viewModel.password.value)) {
            is ApiSuccess -> {
                val data = result.data.data
                // HasBalance is sent only when a wallet password is set and the amount is
                // non-null. A set password with a null amount, or an amount without a set
                // password, sends CanDelete.
                if (data.isWalletPasswordSet && data.amount != null) {
                    viewModel.eventChannel.send(HasBalance(data.amount))
                } else {
                    viewModel.eventChannel.send(CanDelete)
                }
            }
            is ErrorResult -> viewModel.handleError(result)
        }
        viewModel.stateHolder.loading.value = false
    }

    suspend fun stopLocation(display: LocationDisplay) {
        // The display flag is cleared before the data source is stopped.
        display.isShowLocation = false
        display.dataSource.stop()
    }

    suspend fun toggleBookmarks(viewModel: BookmarkViewModel) {
        viewModel.stateHolder.loading.value = true
        // refresh is passed as the callback of loadBookmarks, and loading is cleared as soon as
        // loadBookmarks returns.
        viewModel.loadBookmarks { viewModel.refresh() }
        viewModel.stateHolder.loading.value = false
    }

    suspend fun loadVenueList(viewModel: VenueListViewModel) {
        viewModel.stateHolder.loading.value = true
        // Only page 1 is requested here, and isLoaded is set after loadVenues returns but before
        // loading is cleared.
        viewModel.loadVenues(1)
        viewModel.isLoaded.value = true
        viewModel.stateHolder.loading.value = false
    }

    suspend fun loadStores(viewModel: StoreListViewModel) {
        viewModel.stateHolder.loading.value = true
        // onComplete receives a throwable or null, and only a non-null value is passed to
        // handleError.
        viewModel.loadStores(onComplete = { t -> t?.let { viewModel.handleError(it) } })
        viewModel.stateHolder.loading.value = false
    }

    suspend fun navigateToTravel(viewModel: ProfileViewModel) {
        viewModel.uiState.setLoading(true)
        // Errors here go to uiState.showError rather than a view-model handleError, and loading is
        // set through uiState instead of stateHolder.
        when (val result = NetworkServices.getExchangeUrlRepository().exchangeUrl(ExchangeUrlCode.TRAVEL)) {
            is ApiSuccess -> viewModel.eventChannel.send(HandleTravelUrl(result.data.data.url))
            is ErrorResult -> viewModel.uiState.showError(result)
        }
        viewModel.uiState.setLoading(false)
    }

    suspend fun handleToken(viewModel: AccountViewModel) {
        // User and wallet are loaded only when a non-empty value is stored under TOKEN. With a
        // missing or empty token this method does nothing and never touches a loading flag.
        val token = AppPrefs.getString("TOKEN")
        if (!token.isNullOrEmpty()) {
            viewModel.repository.fetch {
                viewModel.loadUser()
                viewModel.loadWallet()
            }
        }
    }
}
