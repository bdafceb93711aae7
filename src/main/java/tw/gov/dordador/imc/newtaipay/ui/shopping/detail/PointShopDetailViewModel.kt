/*
 * Holds the state for a points-shop product detail screen as Compose state: the product, the
 * user's point data and an order looked up by serial number. fetchData passes a point request
 * (made only when logged in) and a detail request to launchParallel, along with _isLoading and an
 * error handler. fetchOrder runs its steps in order: it fetches points, then either looks up the
 * order by serialNo when none is held yet, or reloads the product detail. The order lookup fills
 * productId and product from the order's first product and sends one-off screen events through a
 * channel.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ShopDetail
import tw.gov.dordador.imc.newtaipay.model.ShopOrderData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel

class PointShopDetailViewModel : BaseViewModel(){

    /**
     * Read by getDetailData as the detail key, and overwritten by getOrder with the id of the
     * order's first product.
     */
    var productId = 0

    var product by mutableStateOf<ShopDetail?>(null)
        private set

    val showBottomSheet = mutableStateOf(false)

    var pointData by mutableStateOf<PointData?>(null)
        private set

    var order by mutableStateOf<ShopOrderData?>(null)
        private set

    /**
     * receiveAsFlow hands each event to a single collector, once, so events are not replayed to
     * later collectors.
     */
    private val _uiEvent = Channel<PointShopDetailUiEvent>()
    val uiEvent: Flow<PointShopDetailUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Serial number that getOrder sends to the order lookup.
     */
    var serialNo = ""

    fun fetchOrder(){
        viewModelScope.launch {
            _isLoading.value = true
            val errorList = mutableListOf<ApiResult.Error<*>>()
            // Errors are collected in errorList and handled together before loading ends.
            getPoint { errorList.add(it) }
            // The first call has no order yet, so it looks up the order instead of the detail.
            // getOrder reports its errors through uiEvent, so only a point error reaches
            // handleErrorList here.
            if (order == null) {
                getOrder()
                if (errorList.isNotEmpty()) handleErrorList(errorList)
                _isLoading.value = false
                return@launch
            }
            // On later calls, reloads the detail using the productId that getOrder set.
            getDetailData { errorList.add(it) }
            if (errorList.isNotEmpty()) handleErrorList(errorList)
            _isLoading.value = false
        }

    }

    fun fetchData(){
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            listOf(
                {
                    // When not logged in, the point request is skipped.
                    if(isLogin()){
                        getPoint(it)
                    }
                },
                {
                    getDetailData(it)
                },
            )
        )
    }

    private suspend fun getPoint(onError: (ApiResult.Error<*>) -> Unit) {
        Api.userRepo.getPoint().let {
            when(it){
                is ApiResult.Success -> { pointData = it.response.data }
                is ApiResult.Error -> onError(it)
            }
        }
    }

    private suspend fun getDetailData(onError: (ApiResult.Error<*>) -> Unit) {
        Api.shopRepo.getShopDetail(productId.toString()).let {
            when(it){
                is ApiResult.Success -> { product = it.response.data }
                is ApiResult.Error -> onError(it)
            }
            
        }
    }

    private suspend fun getOrder() {
        Api.shopRepo.getShopOrder(serialNo).let {
            if (it is ApiResult.Success) {
                order = it.response.data
                // If the order has no products, order is still set but product stays unchanged and
                // no event is sent.
                val product = order?.products?.firstOrNull()

                if (product != null) {
                    productId = product.id
                    this@PointShopDetailViewModel.product = product
                    _uiEvent.trySend(PointShopDetailUiEvent.ToCheckout)
                }
            } else if (it is ApiResult.Error) {
                // An error result may still carry an order in its response body.
                order = it.response?.data
                val product = order?.products?.firstOrNull()
                // 4040 with a product in the order means the item is out of stock
                if (product != null && it.responseCode == 4040) {
                    productId = product.id
                    this@PointShopDetailViewModel.product = product
                    _uiEvent.trySend(PointShopDetailUiEvent.ShowOutOfStockDialog)
                } else {
                    // A null message is sent as an empty string.
                    _uiEvent.trySend(PointShopDetailUiEvent.ErrorAndClose(it.msg ?: ""))
                }
            }
        }
        
    }
}
