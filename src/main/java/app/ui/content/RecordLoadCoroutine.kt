/*
 * Runs one of several suspend bodies, chosen by classId, each doing one load or action for a
 * target object with a single Int argument. Callers build an instance holding the target and
 * value, and invoke calls create to make a fresh copy bound to the given completion, then starts
 * that copy through invokeSuspend. Ten bodies (0, 1, 2, 4, 7, 10, 11, 12, 13 and the fallback) ask
 * a view model for page value + 1. Bodies 5 and 8 fetch one item by id, publish it or report the
 * error, and raise a loading flag around the request; 3, 6 and 9 pass value on to another object.
 * The label field carries the only state between the first run and a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.content

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.base.BaseViewModel
import app.event.EventListViewModel
import app.mail.MailListCallbacks
import app.mail2.MailListViewModel
import app.mail.detail.MailDetailViewModel
import app.push.PushListCallbacks
import app.push.PushListViewModel
import app.records.RecordListCallbacks
import app.records.RecordListViewModel
import app.search.SearchCallbacks
import app.search.SearchViewModel
import app.sheet.SheetListCallbacks
import app.sheet.SheetListViewModel
import app.shop.ShopListCallbacks
import app.shop2.ShopListViewModel
import venue.VenueListViewModel
import walletrecord.WalletRecordViewModel
import app.wallet.detail.WalletRecordDetailViewModel
import app.dispatch2.q0_2
import app.tasks.f0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.model.MailData
import tw.gov.dordador.imc.newtaipay.model.MailResponse
import tw.gov.dordador.imc.newtaipay.model.WalletRecordData
import tw.gov.dordador.imc.newtaipay.model.WalletRecordDetailResponse

/**
 * Several coroutine bodies sharing one class; [classId] selects the body that runs.
 */
class RecordLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 runs the body from the start, 1 means the single awaited call has finished,
     * and any other value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body in create, invoke and invokeSuspend; it is fixed at construction, and the
     * q0_2 constructor always sets it to 3.
     */
    @JvmField
    val classId: Int

    /**
     * Receiver the body works on; each branch casts it to its own type, so a target that does not
     * match its classId throws ClassCastException in create.
     */
    @JvmField
    val target: Any?

    @JvmField
    var value: Int = 0

    /**
     * Builds the body for classId 3, leaving value at 0; create later sets value from the number
     * passed to invoke.
     */
    constructor(node: q0_2, completion: Continuation<Any?>?) : super(2, completion) {
        this.classId = 3
        this.target = node
    }

    /**
     * General constructor for every other body; value becomes a page index for the list bodies, an
     * id for bodies 5 and 8, and is passed on as-is for bodies 6 and 9.
     */
    constructor(target: Any?, value: Int, completion: Continuation<Any?>?, classId: Int) : super(2, completion) {
        this.classId = classId
        this.target = target
        this.value = value
    }

    /**
     * Each start gets a new instance, so label and value of one run never leak into another; all
     * bodies copy this.value except body 3, which takes the incoming value argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        when (classId) {
            0 -> return RecordLoadCoroutine(target as VendorSource, this.value, next, 0)
            1 -> return RecordLoadCoroutine(target as RecordListViewModel, this.value, next, 1)
            2 -> return RecordLoadCoroutine(target as SheetListViewModel, this.value, next, 2)
            3 -> {
                val coroutine = RecordLoadCoroutine(target as q0_2, next)
                // Any Number is accepted and narrowed with toInt, so 1L becomes 1; a non-number
                // throws ClassCastException.
                coroutine.value = (value as Number).toInt()
                return coroutine
            }
            4 -> return RecordLoadCoroutine(target as WalletRecordViewModel, this.value, next, 4)
            5 -> return RecordLoadCoroutine(target as WalletRecordDetailViewModel, this.value, next, 5)
            6 -> return RecordLoadCoroutine(target as p1.v_2, this.value, next, 6)
            7 -> return RecordLoadCoroutine(target as EventListViewModel, this.value, next, 7)
            8 -> return RecordLoadCoroutine(target as MailDetailViewModel, this.value, next, 8)
            9 -> return RecordLoadCoroutine(target as r1.p0_2, this.value, next, 9)
            10 -> return RecordLoadCoroutine(target as SearchViewModel, this.value, next, 10)
            11 -> return RecordLoadCoroutine(target as ShopListViewModel, this.value, next, 11)
            12 -> return RecordLoadCoroutine(target as PushListViewModel, this.value, next, 12)
            13 -> return RecordLoadCoroutine(target as VenueListViewModel, this.value, next, 13)
            else -> return RecordLoadCoroutine(target as MailListViewModel, this.value, next, 14)
        }
    }

    /**
     * Every body except 3 expects a CoroutineScope as p1; body 3 expects a number there instead.
     * The fresh copy is started with Result.success(Unit), so its first invokeSuspend sees label 0
     * and returns either COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            2 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            3 -> {
                val intValue = (p1 as Number).toInt()
                val completion = p2 as Continuation<*>
                return (create(intValue, completion) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            }
            4 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            5 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            6 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            7 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            8 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            9 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            10 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            11 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            12 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            13 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RecordLoadCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each branch follows one pattern: at label 0 it checks the start result, does its setup, sets
     * label to 1 and makes one suspending call; if that suspends it returns COROUTINE_SUSPENDED,
     * and the later resume at label 1 skips the setup and finishes.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val classId = this.classId
        // Return value when nothing suspended; it is replaced by COROUTINE_SUSPENDED only when the
        // awaited call suspends.
        var outcome: Any = Unit
        val target = this.target
        when (classId) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume this rethrows any exception raised by the awaited call, so the
                    // failure reaches the caller instead of being dropped.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val vendorSource = target as VendorSource
                    // The next page is one past value: value 0 requests page 1, value 4 requests
                    // page 5.
                    val page = value + 1
                    // Set before the call so that, if loadPage suspends, the resume falls into the
                    // label-1 branch rather than starting the load again.
                    label = 1
                    // mask 2: the refresh argument takes its default value
                    if (VendorSource.loadPage(vendorSource, page, false, this, 2) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val listViewModel = target as RecordListViewModel
                    val page = value + 1
                    // A new RecordListCallbacks wrapping the same view model is built for each
                    // load and passed in with the page.
                    val callbacks = RecordListCallbacks(listViewModel, 2)
                    label = 1
                    if (listViewModel.loadPage(page, callbacks, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val listViewModel = target as SheetListViewModel
                    val page = value + 1
                    val callbacks = SheetListCallbacks(listViewModel, 2)
                    label = 1
                    if (listViewModel.loadPage(page, callbacks, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Only a value of 1 or -1 does anything; for any other value, or when x0 is
                    // null, the body returns Unit at once without suspending.
                    if (Math.abs(value) == 1) {
                        val node = (target as q0_2).x0
                        if (node != null) {
                            label = 1
                            val scopeResult = f0_2.m(androidx.lifecycle.s_2(node, null, 8), this)
                            // A finished call maps to Unit, so the body returns
                            // COROUTINE_SUSPENDED only when f0_2.m really suspended.
                            if ((if (scopeResult !== COROUTINE_SUSPENDED) outcome else scopeResult) === COROUTINE_SUSPENDED) {
                                outcome = COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return outcome
            }

            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val recordViewModel = target as WalletRecordViewModel
                    val page = value + 1
                    label = 1
                    // As in body 0, the trailing mask 2 makes the second argument, passed here as
                    // null, take its default value.
                    if (WalletRecordViewModel.loadRecords(recordViewModel, page, null, this, 2) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            5 -> {
                // Cast once before the label check because both the first run and the resume need
                // the view model to publish the result.
                val detailViewModel = target as WalletRecordDetailViewModel
                val state = label
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // On resume the fetched response arrives as the result value rather than as a
                    // direct return.
                    response = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    // Loading is shown before the request and cleared after either outcome below.
                    detailViewModel.loadingState.loading().value = true
                    val walletService = NetworkServices.walletService
                    val recordId = value
                    label = 1
                    // value is used as the record id, with no offset.
                    response = walletService.getRecordDetail(recordId, this)
                    if (response === COROUTINE_SUSPENDED) {
                        // Returns straight away so that the loading flag stays up until the resume
                        // processes the response.
                        return COROUTINE_SUSPENDED
                    }
                }
                val apiResult = response as ApiResult
                // ApiSuccess publishes the unwrapped data, which may be null, and ErrorResult goes
                // to sendMessage; any other ApiResult type throws NoWhenBranchMatchedException.
                if (apiResult is ApiSuccess) {
                    val data: WalletRecordData? = (apiResult.data as WalletRecordDetailResponse).data
                    detailViewModel.recordDetail.value = data
                } else {
                    if (apiResult !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Mask 6 makes both null arguments take their default values.
                    BaseViewModel.sendMessage(detailViewModel, apiResult, null, null, 6)
                }
                // Runs after both the success and the error branch, so the loading flag is cleared
                // either way.
                detailViewModel.loadingState.loading().value = false
                return outcome
            }

            6 -> {
                // Unlike the page bodies, this one uses value unchanged as the destination passed
                // to v_2.j.
                val scrollState = target as p1.v_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Calls v_2.j only when i.a() is false and e.b.g() differs from value; for
                    // example, with g() returning 3 and value 3, it returns Unit without
                    // suspending.
                    if (!scrollState.i.a()) {
                        val current = scrollState.e.b.g()
                        val page = value
                        if (current != page) {
                            label = 1
                            if (p1.v_2.j(scrollState, page, this) === COROUTINE_SUSPENDED) {
                                outcome = COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return outcome
            }

            7 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val eventViewModel = target as EventListViewModel
                    val page = value + 1
                    label = 1
                    // loadEventList takes only the page, with no callbacks object.
                    if (eventViewModel.loadEventList(page, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            8 -> {
                // Follows the same sequence as body 5 but fetches mail by id and writes into mail.
                val mailViewModel = target as MailDetailViewModel
                val state = label
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    mailViewModel.loadingState.loading().value = true
                    val mailService = NetworkServices.mailService
                    val mailId = value
                    label = 1
                    // value is passed as the mail id, with no offset.
                    response = mailService.getMail(mailId, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The response is handled here for both a direct return and a resume, so loading
                // is cleared exactly once per completed request.
                val apiResult = response as ApiResult
                if (apiResult is ApiSuccess) {
                    val data: MailData? = (apiResult.data as MailResponse).data
                    mailViewModel.mail.value = data
                } else {
                    if (apiResult !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Same default mask as body 5: both null arguments take their default values.
                    BaseViewModel.sendMessage(mailViewModel, apiResult, null, null, 6)
                }
                mailViewModel.loadingState.loading().value = false
                return outcome
            }

            9 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // value goes to l0.c unchanged, with no page offset.
                    val handler = (target as r1.p0_2).l0
                    val index = value
                    label = 1
                    if (handler.c(index, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val searchViewModel = target as SearchViewModel
                    val page = value + 1
                    // Search pages go through loadPage with a fresh SearchCallbacks on the same
                    // view model.
                    val callbacks = SearchCallbacks(searchViewModel, 3)
                    label = 1
                    if (searchViewModel.loadPage(page, callbacks, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            11 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val shopViewModel = target as ShopListViewModel
                    val page = value + 1
                    val callbacks = ShopListCallbacks(shopViewModel, 5)
                    label = 1
                    // The shop list uses fetchPage rather than loadPage, with the same page offset
                    // of one.
                    if (shopViewModel.fetchPage(page, callbacks, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val pushViewModel = target as PushListViewModel
                    val page = value + 1
                    // A fresh PushListCallbacks is built for each page request.
                    val callbacks = PushListCallbacks(pushViewModel, 1)
                    label = 1
                    if (pushViewModel.loadPage(page, callbacks, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            13 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val venueViewModel = target as VenueListViewModel
                    val page = value + 1
                    label = 1
                    // loadVenues takes only the page, like the event list body.
                    if (venueViewModel.loadVenues(page, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            else -> {
                // Fallback for classId 14 and any value above it; create also maps unknown ids to
                // 14.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val mailListViewModel = target as MailListViewModel
                    val page = value + 1
                    val callbacks = MailListCallbacks(mailListViewModel, 5)
                    label = 1
                    // Mask 2 again makes the null second argument take its default; the page and a
                    // new MailListCallbacks are passed as given.
                    if (MailListViewModel.loadMailList(mailListViewModel, page, null, callbacks, this, 2) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
