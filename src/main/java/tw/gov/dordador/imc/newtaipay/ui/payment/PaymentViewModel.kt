/*
 * Keeps the Compose state for a payment: the payment itself, an optional coin amount typed by the
 * user, the user's points and the price still owed. coinAmount and payPrice are derived state, so
 * they recompute whenever paymentData, useCoin or coin change. fetchData loads pointData and sets
 * hasInitBefore so callers can skip a second load.
 */
package tw.gov.dordador.imc.newtaipay.ui.payment

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

open class PaymentViewModel : BaseViewModel() {
    val paymentData = mutableStateOf<PaymentData?>(null)

    // if paying with coin
    val useCoin = mutableStateOf(true)
    val coin = mutableStateOf("")
    /**
     * Empty or non-numeric input counts as 0, so "12a" gives 0 and "15" gives 15, but only while
     * useCoin is true.
     */
    val coinAmount = derivedStateOf {
        if (useCoin.value) coin.value.toIntOrNull() ?: 0
        else 0
    }

    var pointData by mutableStateOf<PointData?>(null)
        private set
    val hasSetPointBefore = mutableStateOf(false)

    /**
     * POINT owes itemPrice × itemCount in full; other methods subtract coins, e.g. price 100,
     * count 2 and 30 coins give 170. With no paymentData the result is 0.
     */
    val payPrice = derivedStateOf {
        paymentData.value?.run {
            if (paymentMethod == PaymentMethod.POINT) itemPrice * itemCount
            else itemPrice * itemCount - coinAmount.value
        } ?: 0
    }

    var hasInitBefore by mutableStateOf(false)
        private set

    fun fetchData() {
        hasInitBefore = true

        launchParallel(
            _isLoading,
            ::handleErrorList,
            { onError -> getPoint(onError = onError) },
        )
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        when (val it = Api.userRepo.getPoint()) {
            is ApiResult.Success -> pointData = it.response.data
            is ApiResult.Error -> onError(it)
        }
    }

    open fun sendPayment(data: CommonVerifyData) {

    }
}
