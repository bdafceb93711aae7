/*
 * Fetches a coupon or a ticket by code and maps either one into a shared VoucherDetail for
 * display. Callers set voucherCode before calling the matching suspend loader. Each loader stores
 * the raw result in its own state holder, then builds voucherDetail from it. Failures go to
 * sendMessage.
 */
package app.bill.ui

import androidx.compose.runtime.mutableStateOf
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.CouponDetail
import tw.gov.dordador.imc.newtaipay.model.TicketDetail
import tw.gov.dordador.imc.newtaipay.model.VoucherDetail
import tw.gov.dordador.imc.newtaipay.model.VoucherType

class VoucherDetailViewModel : PushViewModel() {
    /**
     * The request key read by both loaders. It starts empty, so it must be assigned before either
     * loader runs.
     */
    var voucherCode: String = ""
    var voucherType: VoucherType = VoucherType.COUPON
    /**
     * Compose state, so observers recompose when a loader assigns a new value.
     */
    val couponDetail = mutableStateOf<CouponDetail?>(null)
    val voucherDetail = mutableStateOf<VoucherDetail?>(null)
    val ticketDetail = mutableStateOf<TicketDetail?>(null)
    val loading = mutableStateOf(false)
    suspend fun loadCouponDetail() {
        val couponDetailResult =
            NetworkServices.repository.fetchCouponDetail(voucherCode)
        when (couponDetailResult) {
            is ApiSuccess -> {
                val detail = couponDetailResult.body.data
                couponDetail.value = detail
                // Coupon stores arrive as a list. For stores A and B, shop becomes "A\nB". Names
                // and addresses drop nulls separately, so line n of shop matches line n of address
                // only when no store lacks either field.
                voucherDetail.value = VoucherDetail(
                    title = detail.name,
                    img = detail.img,
                    startAt = detail.startAt,
                    usedAt = detail.usedAt,
                    endAt = detail.endAt,
                    isUsed = detail.isUsed,
                    isExpired = detail.isExpired,
                    // One store per line
                    shop = detail.stores?.map { item -> item.name }?.filterNotNull()?.joinToString("\n").orEmpty(),
                    address = detail.stores?.map { item -> item.address }?.filterNotNull()?.joinToString("\n").orEmpty(),
                    spec = detail.spec ?: "",
                    note = detail.description ?: "",
                )
            }

            is ErrorResult -> {
                // On failure no state is assigned, so previously loaded details stay visible.
                sendMessage(couponDetailResult)
            }
        }
    }

    suspend fun loadTicketDetail() {
        val response = NetworkServices.ticketRepo.getTicketDetail(voucherCode)
        when (response) {
            is ApiSuccess -> {
                val detail = response.body.data
                ticketDetail.value = detail
                // Tickets already carry a single shop and address string. Missing optional fields
                // become empty strings, as in the coupon mapping.
                voucherDetail.value = VoucherDetail(
                    title = detail.name,
                    img = detail.img,
                    startAt = detail.startAt,
                    usedAt = detail.usedAt,
                    endAt = detail.endAt,
                    isUsed = detail.isUsed,
                    isExpired = detail.isExpired,
                    shop = detail.redeemShop ?: "",
                    address = detail.redeemAddress ?: "",
                    spec = detail.specification ?: "",
                    note = detail.note ?: "",
                )
            }

            is ErrorResult -> {
                sendMessage(response)
            }
        }
    }
}
