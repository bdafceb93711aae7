/*
 * Holds the billing search state as Compose snapshot state and loads rent bills, fine bills and
 * point data over the network. Callers set query and isRent first, and the fetch functions read
 * them to choose an endpoint. On success the results go into the observable fields, so readers
 * recompose. Failures are not stored and go to the caller's callback instead.
 */
package app.billing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.api.NetworkServices
import app.push3.PushViewModel
import api.call.ApiSuccess
import api.call.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.FineBillItem
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.RentBillItem
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

class JalmeZaViewModel : PushViewModel() {
    var selectedItem by mutableStateOf<Any?>(null)
    var query by mutableStateOf("")
    var feeType by mutableStateOf(FeeType.RENT)
    var isRent by mutableStateOf(false)
    var paymentLink by mutableStateOf("")
    var loading by mutableStateOf(false)

    var rentRecords by mutableStateOf<List<RentBillItem>>(emptyList())
    var fineRecords by mutableStateOf<List<FineBillItem>>(emptyList())
    var pointData by mutableStateOf<PointData?>(null)

    /**
     * Channel() defaults to rendezvous capacity, so a send suspends until a collector takes the
     * event, and receiveAsFlow gives each event to just one collector.
     */
    private val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    suspend fun fetchRent(onError: (ErrorResult) -> Unit) {
        // isRent picks one of two endpoints, and both receive the current query.
        val result = if (isRent) NetworkServices.userStore.fetchRentBill(query)
        else NetworkServices.userStore.sendApiRequest(query)
        if (result is ApiSuccess){
            // Only the non-isRent path sets paymentLink, mapping null to an empty string, while
            // the isRent path leaves its previous value.
            if(!isRent) {
                paymentLink = result.value.data.paymentLink ?: ""
            }
            rentRecords = result.value.data.records
        } else if (result is ErrorResult) {
            // On error the records keep their old contents, and a result that is neither success
            // nor error changes nothing.
            onError(result)
        }
    }

    suspend fun fetchFine(onError: (ErrorResult) -> Unit) {
        // Here isRent true calls requestBill and false calls requestFineBill, with the same
        // paymentLink and error handling as fetchRent.
        val result = if (isRent) NetworkServices.userStore.requestBill(query)
        else NetworkServices.userStore.requestFineBill(query)

        if (result is ApiSuccess){
            if(!isRent) {
                paymentLink = result.value.data.paymentLink ?: ""
            }
            fineRecords = result.value.data.records
        } else if (result is ErrorResult) {
            onError(result)
        }
    }

    suspend fun fetchPoint(onError: (ErrorResult) -> Unit) {
        val result = NetworkServices.pointService.getPoints()
        if (result is ApiSuccess){
            pointData = result.value.data
        } else if (result is ErrorResult) {
            onError(result)
        }
    }
}
