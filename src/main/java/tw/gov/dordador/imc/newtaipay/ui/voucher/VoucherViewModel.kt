/*
 * Holds the voucher screen's list state and loads it page by page, 20 records per request, for the
 * selected type and status. fetchData runs a refresh with the shared loading flag set, and
 * loadMore asks for the page after currentPage; both go through getList, which picks the coupon or
 * ticket loader. Each loader replaces its list on page 1, appends on later pages and records
 * whether another page exists. A counter raised on every page-1 load causes responses from older
 * loads to be dropped.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CouponListItem
import tw.gov.dordador.imc.newtaipay.model.TicketListItem
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherStatus
import tw.gov.dordador.imc.newtaipay.model.VoucherType
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class VoucherViewModel : BaseViewModel() {
    /**
     * Keeps loadMore from starting a second page request while one is running.
     */
    private var isLoadingData = false
    var couponList by mutableStateOf<List<CouponListItem>>(emptyList())
    var ticketList by mutableStateOf<List<TicketListItem>>(emptyList())
    var currentType by mutableStateOf(VoucherType.COUPON)
    var currentStatus by mutableStateOf(VoucherStatus.UNUSED)
    /**
     * Holds the last page loaded, or null once the server reports no further page; loadMore does
     * nothing while this is null.
     */
    private var currentPage: Int? = 1
    /**
     * Raised on each page-1 request so that results still in flight from earlier loads can be
     * recognised as stale.
     */
    private var listGeneration = 0

    fun fetchData(clearWhenRefresh: Boolean = false) {
        viewModelScope.launch {
            _isLoading.value = true
            getList(clearWhenRefresh = clearWhenRefresh)
            _isLoading.value = false
        }
    }

    fun loadMore() {
        val page = currentPage
        if (page != null && !isLoadingData) {
            viewModelScope.launch {
                getList(page = page + 1, clearWhenRefresh = false)
            }
        }
    }

    suspend fun getList(page: Int = 1, clearWhenRefresh: Boolean = false) {
        when (currentType) {
            VoucherType.COUPON -> getCoupon(page, clearWhenRefresh)
            VoucherType.TICKET -> getTicket(page, clearWhenRefresh)
        }
    }

    suspend fun getCoupon(page: Int, clearWhenRefresh: Boolean) {
        val isFirstPage = page == 1
        if (isFirstPage) listGeneration++
        val generation = listGeneration
        isLoadingData = true

        if (isFirstPage && clearWhenRefresh) {
            couponList = emptyList()
        }

        val result =
            Api.couponRepo.getCouponList(VoucherListRequest(page, 20, currentStatus))
        // A newer page-1 load started while this request was waiting, so this result belongs to an
        // old list and is discarded.
        if (generation != listGeneration) return
        when (result) {
            is ApiResult.Success -> {
                val lastPage = result.response.meta?.lastPage ?: 0
                // With lastPage 3, loading page 1 stores 1, so loadMore next asks for page 2, and
                // loading page 3 stores null. A missing meta counts as 0, so paging stops after
                // any page.
                currentPage = if (lastPage <= page) null else page
                if (isFirstPage) {
                    couponList = result.response.data.records
                } else {
                    // Assigns a new list rather than changing the old one in place, so the state
                    // change is seen.
                    couponList = couponList.toMutableList().also {
                        it.addAll(result.response.data.records)
                    }
                }
            }

            is ApiResult.Error -> {
                handleErrorData(result)
            }
        }

        isLoadingData = false
    }

    suspend fun getTicket(page: Int, clearWhenRefresh: Boolean) {
        val isFirstPage = page == 1
        if (isFirstPage) listGeneration++
        val generation = listGeneration
        isLoadingData = true

        if (isFirstPage && clearWhenRefresh) {
            ticketList = emptyList()
        }

        val result =
            Api.ticketRepo.getTicketList(VoucherListRequest(page, 20, currentStatus))
        // Coupon and ticket loads share one counter, so a page-1 load of either type discards the
        // other type's pending result.
        if (generation != listGeneration) return
        when (result) {
            is ApiResult.Success -> {
                val lastPage = result.response.meta?.lastPage ?: 0
                currentPage = if (lastPage <= page) null else page
                if (isFirstPage) {
                    ticketList = result.response.data.records
                } else {
                    ticketList = ticketList.toMutableList().also {
                        it.addAll(result.response.data.records)
                    }
                }
            }

            is ApiResult.Error -> {
                handleErrorData(result)
            }
        }

        isLoadingData = false
    }
}
