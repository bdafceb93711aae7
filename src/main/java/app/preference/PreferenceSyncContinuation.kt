/*
 * Two preference operations on PreferenceViewModel as a suspendable coroutine body: variant 0
 * fetches the preference records into the view model's items, and any other variant sends every
 * item's flags back and then signals the saved channel. Both raise uiState.loading before the
 * network call and lower it after success or error; API errors are forwarded to
 * PushViewModel.sendMessage. invoke builds a fresh instance through create and runs its first
 * step. label records the resume point: 1 after the API call, and 2 after the channel send in the
 * save path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem
import tw.gov.dordador.imc.newtaipay.model.PreferenceRequestItem
import tw.gov.dordador.imc.newtaipay.model.PreferenceResponse

/**
 * Variant 0 selects the fetch path; every other value selects the save path.
 */
internal class PreferenceSyncContinuation(
    private val viewModel: PreferenceViewModel,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 on first entry, 1 after the API call, 2 after the saved-channel send; other values throw.
     */
    private var label = 0

    /**
     * New instance with the same view model and variant, so each launch starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> PreferenceSyncContinuation(viewModel, completion as Continuation<Any?>, 0)
        else -> PreferenceSyncContinuation(viewModel, completion as Continuation<Any?>, 1)
    } as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PreferenceSyncContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED.let { suspended ->
            val state = viewModel.uiState
            when (variant) {
                0 -> {
                    val items = viewModel.items
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            // Raised before the request so the screen shows loading for the whole
                            // call.
                            state.loading.value = true
                            val api = NetworkServices.apiService()
                            // Set before the call so a suspended request resumes into branch 1
                            // instead of fetching again.
                            label = 1
                            val response = api.fetchPreferences(this)
                            if (response === suspended) return suspended
                            // Reached only when the request completes without suspending; the same
                            // handling is repeated below for the resumed path.
                            return when (response) {
                                is ApiSuccess<*> -> {
                                    // Clear then addAll replaces the list, e.g. 2 old items and 5
                                    // fetched records leave 5 items in response order.
                                    items.clear()
                                    items.addAll((response.value as PreferenceResponse).data.records)
                                    state.loading.value = false
                                    Unit
                                }

                                is ErrorResult -> {
                                    // The error result goes to PushViewModel for display, and
                                    // loading is cleared so the indicator does not stay on.
                                    PushViewModel.sendMessage(viewModel, response)
                                    state.loading.value = false
                                    Unit
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        1 -> {
                            // Rethrows a failed request; otherwise the resumed value is handled as
                            // the response below.
                            result.getOrThrow()
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The value resumed into branch 1 is the fetchPreferences response.
                    when (val response = result.getOrThrow()) {
                        is ApiSuccess<*> -> {
                            items.clear()
                            items.addAll((response.value as PreferenceResponse).data.records)
                            state.loading.value = false
                            return Unit
                        }

                        is ErrorResult -> {
                            PushViewModel.sendMessage(viewModel, response)
                            state.loading.value = false
                            return Unit
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                else -> {
                    // Save path: label follows the same scheme, with the extra step 2 for the
                    // channel send.
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            state.loading.value = true
                            val api = NetworkServices.apiService()
                            val items = viewModel.items
                            // Capacity matches items, and each PreferenceDataItem yields one
                            // request entry in list order, e.g. 3 items give 3 entries carrying
                            // id, isReceiveMessage and isPushEnabled.
                            val requestList = ArrayList<PreferenceRequestItem>(items.size)
                            val iterator = items.listIterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next() as PreferenceDataItem
                                requestList.add(PreferenceRequestItem(item.id, item.isReceiveMessage, item.isPushEnabled))
                            }
                            label = 1
                            val response = api.updatePreferences(requestList, this)
                            // A suspended request resumes into branch 1 and is handled by the when
                            // below.
                            if (response === suspended) return suspended
                            return when (response) {
                                is ApiSuccess<*> -> {
                                    val channel = viewModel.saved
                                    // Set before the send so that, if the send suspends,
                                    // resumption goes to branch 2, which clears loading.
                                    label = 2
                                    if (channel.send(true, this) === suspended) return suspended
                                    // Loading is cleared only after saved has accepted true.
                                    state.loading.value = false
                                    Unit
                                }

                                is ErrorResult -> {
                                    // On error saved is not signalled; only the message is sent
                                    // and loading cleared.
                                    PushViewModel.sendMessage(viewModel, response)
                                    state.loading.value = false
                                    Unit
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        1 -> {
                            result.getOrThrow()
                        }

                        // Resumed after a suspended send on saved: the save is complete.
                        2 -> {
                            result.getOrThrow()
                            state.loading.value = false
                            return Unit
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The value resumed into branch 1 is the updatePreferences response.
                    when (val response = result.getOrThrow()) {
                        is ApiSuccess<*> -> {
                            val channel = viewModel.saved
                            label = 2
                            if (channel.send(true, this) === suspended) return suspended
                            state.loading.value = false
                            return Unit
                        }

                        is ErrorResult -> {
                            PushViewModel.sendMessage(viewModel, response)
                            state.loading.value = false
                            return Unit
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
