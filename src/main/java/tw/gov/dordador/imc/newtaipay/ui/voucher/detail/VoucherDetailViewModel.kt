/*
 * Loads one voucher's details from the coupon or ticket repository and turns the reply into state
 * for a detail screen. Callers set id and type, then call fetchData, which launches a coroutine
 * that picks getCoupon or getTicket by type and sets the loading flag around the request. On
 * success the raw detail goes into coupon or ticket, and both kinds are mapped into one shared
 * VoucherDetail. On error the result goes to the base class handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import tw.gov.dordador.imc.newtaipay.model.CouponDetail
import tw.gov.dordador.imc.newtaipay.model.TicketDetail
import tw.gov.dordador.imc.newtaipay.model.VoucherDetail
import tw.gov.dordador.imc.newtaipay.model.VoucherType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class VoucherDetailViewModel : BaseViewModel() {
    /**
     * Passed as-is to the repository, so it must be set before fetchData; the empty default is not
     * checked here.
     */
    var id: String = ""
    /**
     * Defaults to COUPON, so fetchData calls getCoupon unless the caller changes this first.
     */
    var type: VoucherType = VoucherType.COUPON
    var ticket by mutableStateOf<TicketDetail?>(null)
        private set
    var coupon by mutableStateOf<CouponDetail?>(null)
        private set
    /**
     * Plain mutable state with a public setter, unlike the fields around it, so the screen can
     * open and close the sheet itself.
     */
    val showBottomSheet = mutableStateOf(false)
    /**
     * Holds whichever detail loaded last; it stays null until a fetch succeeds and is not cleared
     * on error.
     */
    var voucher by mutableStateOf<VoucherDetail?>(null)
        private set

    // Loads the coupon detail for coupons, the ticket detail for every other type.
    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true
            when (type) {
                VoucherType.COUPON -> {
                    getCoupon()
                }

                else -> {
                    getTicket()
                }
            }
            // Runs once getCoupon or getTicket returns, for both Success and Error results.
            _isLoading.value = false
        }
    }

    suspend fun getCoupon() {
        when (val result = Api.couponRepo.getCouponDetail(id = id)) {
            is ApiResult.Success -> {
                coupon = result.response.data
                // Store names and addresses are each deduplicated and joined one per line, with
                // null entries merging as empty; stores named "A", "A", "B" give "A\nB", and a
                // null store list gives "".
                voucher =
                    VoucherDetail(
                        name = result.response.data.name,
                        img = result.response.data.img,
                        startAt = result.response.data.startAt,
                        usedAt = result.response.data.usedAt,
                        endAt = result.response.data.endAt,
                        isUsed = result.response.data.isUsed,
                        isExpired = result.response.data.isExpired,
                        channel = result.response.data.stores
                                ?.distinctBy { it.name.orEmpty() }?.joinToString(separator = "\n") { it.name.orEmpty() }
                                ?: "",
                        address = result.response.data.stores
                        ?.distinctBy { it.address.orEmpty() }?.joinToString(separator = "\n") { it.address.orEmpty() }
                        ?: "",
                        spec = result.response.data.spec ?: "",
                        description = result.response.data.description ?: "",
                    )
            }

            is ApiResult.Error -> {
                handleErrorData(result)
            }
        }
    }

    suspend fun getTicket() {
        when (val result = Api.ticketRepo.getTicketDetail(id = id)) {
            is ApiResult.Success -> {
                // Ticket fields map one-to-one from redeemShop, redeemAddress, specification and
                // note, with null becoming "".
                ticket = result.response.data
                voucher =
                    VoucherDetail(
                        name = result.response.data.name,
                        img = result.response.data.img,
                        startAt = result.response.data.startAt,
                        usedAt = result.response.data.usedAt,
                        endAt = result.response.data.endAt,
                        isUsed = result.response.data.isUsed,
                        isExpired = result.response.data.isExpired,
                        channel = result.response.data.redeemShop ?: "",
                        address = result.response.data.redeemAddress ?: "",
                        spec = result.response.data.specification ?: "",
                        description = result.response.data.note ?: "",
                    )
            }

            is ApiResult.Error -> {
                handleErrorData(result)
            }
        }
    }
}
