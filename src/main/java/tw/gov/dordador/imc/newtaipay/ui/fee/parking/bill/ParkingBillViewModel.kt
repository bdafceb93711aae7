/*
 * Holds the parking bill screen's state for one vehicle. Route data seeds the plate, vehicle type
 * and paid flag, and then fetchData loads the bill list and point data in parallel into Compose
 * state. Adding a favorite and requesting a payment URL run as separate coroutines that share the
 * loading flag and report success through a one-shot event channel. setData must run before
 * fetchData, because the bill request reads carNo, carType and isPaid.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.parking.bill

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

class ParkingBillViewModel : BaseViewModel() {
    val selectedIndex = mutableStateOf<Int?>(null)

    var billingList by mutableStateOf(emptyList<ParkingBillItem>())
        private set

    var pointData by mutableStateOf<PointData?>(null)
        private set

    /**
     * The default Channel capacity is rendezvous, so send suspends until the UI collects the
     * event, and receiveAsFlow delivers each event to only one collector.
     */
    private val _uiEvent = Channel<ParkingBillUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    var carNo by mutableStateOf("")
        private set

    var carType by mutableStateOf(VehicleType.CAR)
        private set

    var isPaid by mutableStateOf(false)
        private set

    var isFavorite by mutableStateOf(false)

    var paymentLink by mutableStateOf("")
        private set

    /**
     * Set after the first bill request finishes, whether it succeeded or failed.
     */
    var getDataBefore by mutableStateOf(false)
        private set

    fun setData(data: RootRoute.ParkingBill) {
        // Once a plate is stored, later calls leave the current values untouched, including an
        // isFavorite the UI has changed.
        if (carNo.isBlank()) {
            carNo = data.carNo
            carType = data.carType
            isPaid = data.isPaid
            isFavorite = data.isFavorite
        }
    }

    fun fetchData() {
        launchParallel(
            _isLoading,
            {
                handleErrorList(it)
            },
            { getBillingList(it) },
            { getPoint(it) }
        )
    }

    private suspend fun getBillingList(onError: (ApiResult.Error<*>) -> Unit) {
        // The paid flag picks the endpoint, and only the unpaid response updates paymentLink, with
        // a null link stored as an empty string.
        when (val response = if (isPaid) {
            Api.billingRepo.getPaidParkingBillList(carNo, carType)
        } else {
            Api.billingRepo.getUnpaidParkingBillList(carNo, carType)
        }) {
            is ApiResult.Success -> {
                if (!isPaid)
                    paymentLink = response.response.data.paymentLink ?: ""
                billingList = response.response.data.records
            }

            is ApiResult.Error -> onError(response)
        }

        getDataBefore = true
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val response = Api.userRepo.getPoint()) {
            is ApiResult.Success -> pointData = response.response.data
            is ApiResult.Error -> onError(response)
        }
    }

    fun addFavorite() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val response = Api.memberBillingRepo.addFavoriteVehicle(carNo, carType)) {
                is ApiResult.Success -> _uiEvent.send(ParkingBillUiEvent.AddFavoriteSuccess)
                is ApiResult.Error -> handleErrorData(response)
            }

            // Because send waits for a collector, the loading flag clears only after the UI takes
            // the success event or the error has been handled.
            _isLoading.value = false
        }
    }

    fun getPaymentUrl() {
        viewModelScope.launch {
            _isLoading.value = true

            // A missing token or member id is sent as an empty string instead of stopping the
            // request.
            when (val response = Api.billingRepo.getOneTimePayLink(
                PayLinkRequest(
                    PreferenceManager.token ?: "",
                    PreferenceManager.currentMember ?: "",
                    2
                )
            )) {
                is ApiResult.Success -> _uiEvent.send(
                    ParkingBillUiEvent.GetUrlSuccess(
                        url = response.response.data.url
                    )
                )

                is ApiResult.Error -> handleErrorData(response)
            }

            _isLoading.value = false
        }
    }
}
