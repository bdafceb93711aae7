/*
 * Runs one of four coroutine bodies picked by the case index, each reading its inputs from untyped
 * constructor fields. Case 0 passes every value of one upstream flow to a collector built from the
 * combine channel and its index. The other cases drive a month pager, reset a scrolled list, and
 * submit a shop order while toggling a shared loading flag.
 */
package app.dispatch4

import date.MonthEntry
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import matching.MatchGroups
import motion.Motion
import app.api.NetworkServices
import pager.MonthPagerState
import render.PregnancySerializer
import api.call.ApiSuccess
import api.call.ErrorResult
import scroll.RetryPolicy
import scroll.RetryState
import androidx.compose.runtime.MutableState as ComposeState
import strings.StringMatcher
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest
import app.shop.serialization.VerifyViewModel
import java.util.concurrent.atomic.AtomicInteger

// Case 0 collects one upstream flow of a combine into the shared channel.
// Cases 1-3 are app coroutines: month paging, scroll reset and order submission.
internal class PaymentSuspendLambda(
    private val caseIndex: Int,
    private val source: Any?,
    private val index: Int,
    private val extra: Any?,
    private val extraArg: Any?,
) {
    /**
     * Index 0 selects the combine collector; 1, 2 and any other value select the pager, scroll and
     * order bodies.
     */
    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> invoke2Internal()
        1 -> invoke3Internal()
        2 -> invoke3Internal2()
        else -> invoke3Internal3()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invoke2Internal(): Any? {
        val flows = source as Array<Flow<Any?>>
        val n = extra as AtomicInteger
        val ch = extraArg as SendChannel<IndexedValue<Any?>>
        // The decrement runs in finally so a failed or cancelled upstream still counts as
        // finished; otherwise the channel would not be closed.
        try {
            flows[index].collect(NumericElementLambda(ch, index))
        } finally {
            // The last finished upstream closes the channel
            if (n.decrementAndGet() == 0) {
                ch.close(null)
            }
        }
        return Unit
    }

    /**
     * Example: an index two years past the range's first value and month 3 give page 2 * 12 + 3 -
     * 1 = 26.
     */
    private suspend fun invoke3Internal(): Any? {
        val pagerState = source as MonthPagerState
        val yearRange = extra as MatchGroups
        val monthEntry = extraArg as MonthEntry
        // Page index counts months from the first year of the range
        pagerState.scrollToPage((index - yearRange.first) * 12 + monthEntry.month - 1)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invoke3Internal2(): Any? {
        val visibleState = source as ComposeState<Boolean>
        val retryState = extra as RetryState
        val serializer = extraArg as PregnancySerializer
        // Hides the content first, waits 100 ms, then jumps to the index and animates by the
        // negation of the serializer's current state value.
        visibleState.value = false
        delay(100L)
        RetryPolicy.scrollToIndex(index, retryState)
        Motion.animateBy(serializer, 0 - serializer.state.intValue())
        return Unit
    }

    private suspend fun invoke3Internal3(): Any? {
        val viewModel = extra as VerifyViewModel
        val verifyData = extraArg as CommonVerifyData
        val repository = viewModel.repository
        // The loading flag is set before any network call and cleared after the request completes,
        // or right away when no payment data exists.
        repository.loadingMutable.value = true
        val paymentResult = viewModel.paymentData.value
        // Without payment data no order is sent.
        if (paymentResult != null) {
            when (
                val apiResult = NetworkServices.shopService.sendOrder(
                    ShopSendOrderRequest(
                        token = viewModel.token,
                        payData = paymentResult.itemCount,
                        itemList = StringMatcher.parse(
                            viewModel.itemListText.value as String),
                        uuid = verifyData.uuid,
                        verifyPass = verifyData.verifyPass,
                    )
                )
            ) {
                is ApiSuccess ->
                    viewModel.events.send((apiResult.value as SendOrderResponse).data)
                is ErrorResult ->
                    viewModel.sendMessage(apiResult)
            }
        }
        repository.loadingMutable.value = false
        return Unit
    }

}
