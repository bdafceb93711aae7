/*
 * Fetches a shop order, product details and points through NetworkServices, keeps each result in
 * Compose state and signals the screen through an event channel. orderNo has to be set before
 * loadOrder runs. loadOrder fills productId from the order's first product, and loadProductDetail
 * then requests that id, so it belongs after loadOrder. Loading points does not depend on either
 * call.
 */
package app.shop.detail

import androidx.compose.runtime.mutableStateOf
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ShopDetail
import tw.gov.dordador.imc.newtaipay.model.ShopOrderData

class ShopDetailViewModel : PushViewModel() {

    internal val isLoading = mutableStateOf(false)
    /**
     * Stays 0 until loadOrder finds a product; loadProductDetail sends it as a string, so calling
     * it earlier asks for "0".
     */
    internal var productId = 0
    var orderNo = ""
    private val productDetail = mutableStateOf<ShopDetail?>(null)
    internal val pointData = mutableStateOf<PointData?>(null)
    internal val orderData = mutableStateOf<ShopOrderData?>(null)


    /**
     * Created without a capacity, so it is a rendezvous channel: trySend succeeds only while a
     * collector is waiting, and otherwise the event is dropped.
     */
    private val eventChannel = Channel<ShopEvent>()
    internal val eventFlow = eventChannel.receiveAsFlow()

    suspend fun loadOrder() {
        when (val result = NetworkServices.shopService.getShopOrder(orderNo)) {
            is ApiSuccess -> {
                orderData.value = result.data.data
                orderData.value?.products?.let {
                    // A missing or empty product list leaves productId and productDetail unchanged
                    // and sends no event, although orderData has already been replaced.
                    val product = it.firstOrNull()
                    if (product != null) {
                        productId = product.id
                        productDetail.value = product
                        eventChannel.trySend(PayShopEvent)
                    }
                }
            }

            is ErrorResult -> {
                // The order is read from the error body when one exists; without a product, or
                // with any other code, the screen is told to close with the message or an empty
                // one.
                orderData.value = result.response?.data
                val product = orderData.value?.products?.firstOrNull()
                // Code 4040 still carries a usable product
                if (product != null && result.responseCode == 4040) {
                    productId = product.id
                    productDetail.value = product
                    eventChannel.trySend(LoadEvent)
                } else {
                    eventChannel.trySend(ErrorAndClose(result.msg.orEmpty()))
                }
            }
        }
    }

    suspend fun loadProductDetail(onError: (ErrorResult) -> Unit) {
        when (val result =
            NetworkServices.shopService.getShopDetail(productId.toString())) {
            is ApiSuccess -> {
                productDetail.value = result.data.data
            }

            is ErrorResult -> {
                onError(result)
            }
        }
    }

    suspend fun loadPoints(onError: (ErrorResult) -> Unit) {
        when (val result = NetworkServices.pointService.getPoints()) {
            is ApiSuccess -> {
                pointData.value = result.data.data
            }

            is ErrorResult -> {
                onError(result)
            }
        }
    }

    fun getProductDetail(): ShopDetail? {
        return productDetail.value
    }
}
