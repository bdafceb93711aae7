/*
 * Runs one of many suspend bodies chosen by the integer kind: invoke passes its argument to
 * invokeCase, whose when branch casts firstArg, secondArg, thirdArg and that argument to the types
 * the branch expects. Most branches do one of three things. Some collect a view model's event flow
 * into a collector built from a navigation controller and a dialog queue. Some call a network
 * service between setting and clearing a repository loading flag. Others fan work out with async
 * or launch and wait for all of it. The longer bodies for kinds 24, 26 and 28 sit in
 * selectCardItem, bringIntoView and collectInto, and invokeCase delegates to them.
 */
package app.coroutines6

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.WorkSource
import android.provider.MediaStore
import app.api.NetworkServices
import app.cards.CardTypeViewModel
import app.carbon.CarbonViewModel
import app.carbon.LotterySuccess
import app.carbon.PageLoadContinuation
import app.carrier.CarrierViewModel
import app.carrier.InvoiceCollector
import app.context.ContextHolder
import app.detail.DetailViewModel
import app.dialogs.DialogQueue
import app.dialogs.DialogStyle
import app.download.DownloadTarget
import app.events.ScreenEventCollector
import app.exchange.VerifyViewModel
import app.invoice.AddFailure
import app.invoice.AddSuccess
import app.invoice.InvoiceState
import app.invoice3.CarrierInvoiceViewModel
import app.links.LinkViewModel
import app.navigation2.ProfileViewModel
import app.navigation2.ScopedTask
import app.panel.PanelViewModel
import app.points.DelegatingAction
import app.push3.PushViewModel
import api.call.ApiSuccess
import api.call.ErrorResult
import terms.RootEventHandler
import app.screen.ScreenViewModel
import app.shop.detail.ShopDetailViewModel
import app.shop.detail.ShopEventCollector
import app.state.StateViewModel
import app.util.ContinuationListener
import app.location.LocationPermissionHelper
import app.util.PermissionGranted
import app.util.StorageUtils
import io.github.alexzhirkevich.keight.js.JsAny
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.CarbonLotteryResponse
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.model.LinkValue
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem
import tw.gov.dordador.imc.newtaipay.model.Step
import tw.gov.dordador.imc.newtaipay.model.StepRecordResponse

/**
 * Suspend lambda bodies of the app, selected by [kind]. The captured values are held in
 * [firstArg], [secondArg] and [thirdArg]; the lambda's own parameter is passed to [invoke].
 */
public class SuspendBody(
    private val kind: Int,
    private var firstArg: Any?,
    private var secondArg: Any?,
    private val thirdArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Does nothing for CardType.UNKNOWN or when no MemberCardItem in carrierData has the requested
     * type. Otherwise it passes the index of the first match, with pagerState, to s1.v_2.t. The
     * list value is cast and searched a second time for the index.
     */
    private suspend fun selectCardItem(cardType: CardType, state: CardTypeViewModel, pagerState: s1.v_2) {
        if (cardType === CardType.UNKNOWN) return
        // The cast and the predicates assume carrierData holds a List of MemberCardItem; any other
        // element type throws ClassCastException inside firstOrNull.
        val items = state.carrierData.value as List<*>
        val found = items.firstOrNull { (it as MemberCardItem).type == cardType }
        if (found == null) return
        val index = (state.carrierData.value as List<*>).indexOfFirst { (it as MemberCardItem).type == cardType }
        // For items typed [A, B, C] and cardType C, index is 2. Index is -1, and the target falls
        // back to 0, only if the list value changed to one without a match between the two
        // searches.
        val target = if (index > -1) index else 0
        s1.v_2.t(target, pagerState)
    }

    /**
     * Suspends only when rectProvider yields non-null bounds and container.d1(container.s0,
     * bounds) returns false. Otherwise it returns Unit at once. While suspended, the request is
     * held in container.o0's list until its continuation is resumed or cancelled.
     */
    private suspend fun bringIntoView(): Any? {
        val node = firstArg as t1.e_2
        val container = node.k0
        val rectProvider = t1.d_2(node, secondArg as c4.j1_2, thirdArg as c4.j0_2)
        val bounds = rectProvider.invoke() as j3.d_2?
        if (bounds != null && !container.d1(container.s0, bounds)) {
            // This block never resumes the continuation except when the bounds have become null,
            // so in the queued case the coroutine stays suspended until another holder of the
            // request resumes or cancels it.
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = j1.a0_2(rectProvider, continuation)
                val queue = container.o0
                val requests = queue.a
                // The provider is read again inside the suspension because it can return null by
                // now. Null resumes immediately and nothing is queued.
                val requestBounds = rectProvider.invoke() as j3.d_2?
                if (requestBounds == null) {
                    continuation.resume(Unit)
                } else {
                    // The cancellation handler is built from the queue and this request, and it is
                    // registered before the request is inserted.
                    continuation.invokeOnCancellation(gp.a_2(5, queue, request))
                    // Insert after the newest request that contains this one; otherwise at the front.
                    run enqueue@{
                        // Indices run from Y - 1 down to 0, so the most recently placed entries
                        // are compared first.
                        for (i in (0 until requests.Y).reversed()) {
                            val otherBounds = (requests.c[i] as j1.a0_2).a.invoke() as j3.d_2?
                            if (otherBounds != null) {
                                val intersection = requestBounds.f(otherBounds)
                                // When the value of requestBounds.f(otherBounds) equals
                                // requestBounds, the new request is inserted right after entry i
                                // and the scan ends.
                                if (intersection == requestBounds) {
                                    requests.a(i + 1, request)
                                    return@enqueue
                                }
                                if (intersection != otherBounds) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    for (j in requests.Y - 1..i) {
                                        (requests.c[i] as j1.a0_2).b.cancel(cause)
                                    }
                                }
                            }
                        }
                        // Reached only when no entry passed the equality test. This includes an
                        // empty list, where the loop runs zero times, so the request goes to index
                        // 0.
                        requests.a(0, request)
                    }
                    // container.e1() is called only while container.t0 is false, and only after
                    // the request has been placed in the list.
                    if (!container.t0) {
                        container.e1()
                    }
                }
            }
        }
        return Unit
    }

    /**
     * The body for kind 28. It is the same pattern as kind 5, with the same InvoiceCollector class
     * given 1 instead of 0 and invoiceState instead of eventFlow. It returns Unit only after
     * collect returns, so the coroutine stays busy for as long as the flow keeps running.
     */
    private suspend fun collectInto(): Any? {
        val carrier = firstArg as CarrierInvoiceViewModel
        val scope = secondArg as CoroutineScope
        val dialogs = thirdArg as DialogQueue
        carrier.invoiceState.collect(InvoiceCollector(scope, dialogs, 1))
        return Unit
    }

    /**
     * o is the lambda's own argument. Each kind fixes which of firstArg, secondArg, thirdArg and o
     * it reads and what it casts them to, so a SuspendBody built with arguments that do not match
     * its kind fails with ClassCastException only when invoked. Any kind outside 0 to 28,
     * negatives included, takes the else branch.
     */
    private suspend fun invokeCase(o: Any?): Any? {
        when (kind) {
            0 -> {
                val store = secondArg as o6.w_2
                val scope = o as CoroutineScope
                // The message carries ack, so the value this branch returns is whatever value
                // completes ack. No completion means the caller stays suspended.
                val ack = CompletableDeferred<Any?>()
                val lastState = store.h.x()
                val transform = thirdArg as suspend (Any?) -> Any?
                val callerContext = scope.coroutineContext
                val message = o6.i0_2(transform, ack, lastState, callerContext)
                val actor = store.l
                // trySend never suspends. A closed channel rethrows its close cause, or a new
                // error built by ag.a_2 when the close was normal, and check throws
                // IllegalStateException for any other failed send.
                val sent = (actor.Z as SendChannel<Any?>).trySend(message)
                sent.onClosed { throw it ?: ag.a_2("Channel was closed normally", 4) }
                check(sent.isSuccess)
                // Only the first pending message starts the consumer.
                if ((actor.a0 as o6.a_2).a.getAndIncrement() == 0) {
                    (actor.X as CoroutineScope).launch(block = k2.t_2(actor, null, 23))
                }
                // getAndIncrement returns the count before the increment. Three messages sent
                // while the counter reads 0, 1 and 2 therefore launch the consumer once, for the
                // first.
                return ack.await()
            }
            1 -> {
                val producer = o as ProducerScope<Unit>
                val file = thirdArg as File
                val listener = a4.q1_2(16, file, producer)
                // The !! throws NullPointerException for a file with no parent directory, such as
                // File("a.txt").
                val parent = file.parentFile!!
                // The canonical path is the map key, so different spellings of the same directory
                // share one holder. canonicalFile can throw IOException.
                val path = parent.canonicalFile.path
                // getOrPut, add and the size check run under one lock on o6.p0_2.b, so two callers
                // for the same path cannot each create a holder or each call startWatching.
                synchronized(o6.p0_2.b) {
                    val holder = o6.p0_2.c.getOrPut(path) { o6.p0_2(path) } as o6.p0_2
                    holder.a.add(listener)
                    // A size of 1 means this listener is the holder's only one, so startWatching
                    // runs once per holder, when its first listener arrives.
                    if (holder.a.size == 1) {
                        holder.startWatching()
                    }
                }
                val handle = ii.c_2(1, path, listener)
                // One Unit is sent before any file change, so a collector receives an initial
                // emission right away.
                producer.send(Unit)
                // awaitClose suspends until the producer's channel is closed, then runs the
                // handler built from handle.
                producer.awaitClose(a4.p0_2(handle, 15))
                return Unit
            }
            // On a job that is not hi.i0_2, ob.y9_2.a is called and of.t5_2.c is returned.
            // Otherwise the result of m0 is returned as JsAny.
            2 -> {
                try {
                    val j = firstArg as kotlinx.coroutines.Job
                    if (j !is hi.i0_2) {
                        ob.y9_2.a(j)
                        return of.t5_2.c
                    }
                    return j.m0() as JsAny
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val runtime = secondArg as lf.c_2
                    val p = of.l2.h(e)
                    val scope = thirdArg as lf.h1_2
                    return runtime.k(of.m5_2(p), scope)
                }
            }
            3 -> {
                val l5 = secondArg as of.l5_2
                val h = o as lf.h1_2
                val arguments = of.l2.f(l5.a)
                val ctx = thirdArg as lf.h1_2
                val body = dg.r_2(ctx, l5, null, 9)
                // The arguments taken from l5.a and the wrapped body are bound into h with Local
                // before l5.c.g(h) produces the result.
                h.R(arguments, of.n4_2(lf.d_2(body), null), lf.t1_2.Local)
                return l5.c.g(h)
            }
            4 -> {
                val viewModel = firstArg as VerifyViewModel
                val state = secondArg as DialogQueue
                val nav = thirdArg as androidx.navigation.NavHostController
                // collect suspends for as long as eventFlow emits, and Unit is returned only after
                // it returns. Kinds 6, 17, 18 and 27 follow the same pattern, with 8, 9, 10 and 11
                // passed to ScreenEventCollector instead of 7.
                viewModel.eventFlow.collect(ScreenEventCollector(7, nav, state))
                return Unit
            }
            5 -> {
                val carrier = firstArg as CarrierViewModel
                val scope = secondArg as CoroutineScope
                val dialogs = thirdArg as DialogQueue
                // Same pattern as kind 28, but it collects eventFlow with InvoiceCollector given
                // 0.
                carrier.eventFlow.collect(InvoiceCollector(scope, dialogs, 0))
                return Unit
            }
            6 -> {
                val profile = firstArg as ProfileViewModel
                val dialogs = secondArg as DialogQueue
                val nav = thirdArg as androidx.navigation.NavHostController
                profile.eventFlow.collect(ScreenEventCollector(8, nav, dialogs))
                return Unit
            }
            7 -> {
                val writerScope = o as io.ktor.utils.io.v0_2
                val source = secondArg as cj.a_2
                val target = thirdArg as io.ktor.utils.io.s0_2
                // The copy from source to target runs with the writer scope's channel
                // writerScope.c, and i() is called on that same channel once d(true) has returned.
                io.ktor.utils.io.q_2(target, source, writerScope.c, 8193L).d(true)
                (writerScope.c as io.ktor.utils.io.m_2).i()
                return Unit
            }
            8 -> {
                val viewModel = firstArg as ScreenViewModel
                val nav = secondArg as androidx.navigation.NavHostController
                val dialogs = thirdArg as DialogQueue
                viewModel.events.collect(RootEventHandler(nav, dialogs))
                return Unit
            }
            9 -> {
                val onFinish = thirdArg as () -> Unit
                val state = firstArg as InvoiceState
                val events = state.events
                val repository = state.repository
                // The loading flag is set before the request and cleared after the result event
                // has been sent.
                repository.loadingState().value = true
                val request = secondArg as AddInvoiceRequest
                val response = NetworkServices.invoiceFetcher().addInvoice(request)
                // A response that is neither ApiSuccess nor ErrorResult sends no event. A null msg
                // reaches AddFailure as an empty string. Both events carry onFinish.
                when (response) {
                    is ApiSuccess -> events.send(AddSuccess(onFinish))
                    is ErrorResult -> events.send(AddFailure(response.msg ?: "", onFinish))
                }
                repository.loadingState().value = false
                return Unit
            }
            10 -> {
                val viewModel = thirdArg as LinkViewModel
                val value = secondArg as LinkValue
                // The local file is derived from the link text. A link whose file already exists
                // is opened straight away, with no download and no change to the loading flag.
                val target = DownloadTarget(value.text)
                val exists = (target.file as File).exists()
                if (!exists) {
                    viewModel.repository.loadingState().value = true
                    StorageUtils.downloadFile(value.url, target)
                    viewModel.repository.loadingState().value = false
                }
                StorageUtils.openFile((target.file as File).absolutePath)
                return Unit
            }
            11 -> {
                val scope = o as CoroutineScope
                val block = secondArg as of.t0_2
                val state = thirdArg as q2.x0_2
                // Passes the lambda's scope and the captured state straight to block.
                block.invoke(scope, state)
                return Unit
            }
            12 -> {
                val flow = thirdArg as Flow<Any?>
                val context = secondArg as CoroutineContext
                val producer = o as q2.r1_2
                // With no context given, the flow is collected in the current coroutine. Otherwise
                // withContext runs the collection inside that context and suspends until it
                // finishes.
                if (context == EmptyCoroutineContext) {
                    flow.collect(j8.a_2(producer, 2))
                } else {
                    withContext(context, j8.b_2(flow, producer, null, 1))
                }
                return Unit
            }
            13 -> {
                val state = secondArg as q2.b1_2
                // The transition is applied only when there is an entry beneath the top one. For a
                // back stack of size 3, the entry at index 1 is used.
                if ((state.value as List<*>).size > 1) {
                    val item = (state.value as List<*>)[(state.value as List<*>).size - 2] as androidx.navigation.NavBackStackEntry
                    val transition = firstArg as d1.x0_2
                    val fraction = (thirdArg as q2.g1_2).g()
                    transition.I(fraction, item)
                }
                return Unit
            }
            14 -> {
                val viewModel = thirdArg as CarbonViewModel
                val repository = viewModel.repository
                val scope = o as CoroutineScope
                repository.loadingState().value = true
                // The same list instance is handed to every PageLoadContinuation, and after all
                // tasks finish it is sent only if it is non-empty.
                val list = ArrayList<Any?>()
                val jobs = ArrayList<Deferred<Any?>>()
                jobs.add(scope.async(block = PageLoadContinuation(viewModel, list, null, 0)))
                jobs.add(scope.async(block = PageLoadContinuation(viewModel, list, null, 1)))
                // The third load runs only when flag is false, so the page starts two tasks when
                // flag is true and three when it is false.
                if (!viewModel.flag) {
                    jobs.add(scope.async(block = PageLoadContinuation(viewModel, list, null, 2)))
                }
                // awaitAll suspends until every task finishes and throws if any of them fails. In
                // that case sendList and the flag reset below are not reached.
                jobs.awaitAll()
                if (list.isNotEmpty()) {
                    viewModel.sendList(list)
                }
                repository.loadingState().value = false
                return Unit
            }
            15 -> {
                val viewModel = secondArg as CarbonViewModel
                val step = firstArg as Step
                val result = NetworkServices.carbonApi().execute(step)
                when (result) {
                    is ApiSuccess -> {
                        val data = (result.value as CarbonLotteryResponse).data
                        viewModel.lotteryFlow.send(LotterySuccess(data))
                    }
                    is ErrorResult -> viewModel.sendMessage(result)
                }
                // onResult is invoked after both the success and the error path, once the lottery
                // event or message has been sent.
                val onResult = thirdArg as DelegatingAction
                onResult.invoke()
                return Unit
            }
            16 -> {
                val viewModel = firstArg as CarbonViewModel
                val repository = viewModel.repository
                repository.loadingState().value = true
                // secondArg and thirdArg are the two String parameters of fetchStepRecords, passed
                // in that order. A success stores the response data in stepDaily.
                val response = NetworkServices.stepRemote.value.fetchStepRecords(
                    secondArg as String, thirdArg as String
                )
                when (response) {
                    is ApiSuccess -> {
                        viewModel.stepDaily.value = (response.value as StepRecordResponse).data
                    }
                    is ErrorResult -> viewModel.sendMessage(response)
                }
                repository.loadingState().value = false
                return Unit
            }
            17 -> {
                val flow = (firstArg as DetailViewModel).events
                val dialogs = secondArg as DialogQueue
                val nav = thirdArg as androidx.navigation.NavHostController
                flow.collect(ScreenEventCollector(9, nav, dialogs))
                return Unit
            }
            18 -> {
                val flow = (firstArg as PanelViewModel).eventFlow
                val dialogs = secondArg as DialogQueue
                val nav = thirdArg as androidx.navigation.NavHostController
                flow.collect(ScreenEventCollector(10, nav, dialogs))
                return Unit
            }
            19 -> {
                val response = o as lg.c_2
                val fn = thirdArg as suspend (Any?) -> Any?
                return fn(nb.ia_2.c(response))
            }
            20 -> {
                val viewModel = firstArg as PushViewModel
                val items = secondArg as List<*>
                val onFinish = thirdArg as DialogStyle
                // The list and style are handed as they are to the repository's handleErrors.
                viewModel.repository.handleErrors(items, onFinish)
                return Unit
            }
            21 -> {
                val scope = o as CoroutineScope
                val items = secondArg as List<*>
                // Each item must be a suspend function. Each runs in its own async ScopedTask
                // under the given scope, so they run concurrently.
                val list = items.map {
                    scope.async(block = ScopedTask(it as suspend (Any?) -> Any?, null, 9))
                }
                // Null results are dropped. For results [a, null, b], the callback receives [a, b]
                // and that list is returned. If every result is null, an empty list is returned
                // and the callback is skipped.
                val results = list.awaitAll().filterNotNull()
                if (results.isNotEmpty()) {
                    (thirdArg as (Any?) -> Any?)(results)
                }
                return results
            }
            22 -> {
                val bytes = thirdArg as ByteArray
                val name = secondArg as String
                var saved = false
                try {
                    val ctx = ContextHolder.get()
                    // Below API 29 the image is written directly into the public Pictures
                    // directory, which first needs storage permission. From API 29 on, it goes
                    // through MediaStore instead.
                    if (Build.VERSION.SDK_INT < 29) {
                        if (StorageUtils.requestStoragePermission() != PermissionGranted) {
                            // A denied permission returns false at once, without touching the file
                            // system.
                            return false
                        }
                        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        // A name of "photo" gives photo.jpg. FileOutputStream overwrites any file
                        // already there with that name.
                        val file = File(dir, "$name.jpg")
                        FileOutputStream(file).use { it.write(bytes) }
                        // Registers the new file with the media scanner so it can appear in
                        // galleries. No completion callback is passed.
                        MediaScannerConnection.scanFile(
                            ctx, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null
                        )
                    } else {
                        val values = ContentValues()
                        // These keys are the MediaStore column names for display name, MIME type
                        // and relative path, and they put the file under Pictures.
                        values.put("_display_name", "$name.jpg")
                        values.put("mime_type", "image/jpeg")
                        values.put("relative_path", Environment.DIRECTORY_PICTURES)
                        val resolver = ctx.contentResolver
                        val uri = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                        ) ?: return false
                        resolver.openOutputStream(uri)?.use { it.write(bytes) }
                    }
                    saved = true
                } catch (e: Exception) {
                    // Any Exception is printed and swallowed, which leaves saved false so the
                    // branch returns false.
                    e.printStackTrace()
                }
                return saved
            }
            23 -> {
                val tokenSource = firstArg as va.p_2
                val lazyClient = secondArg as Lazy<*>
                val helper = thirdArg as LocationPermissionHelper
                return suspendCancellableCoroutine<Any?> { continuation ->
                    continuation.invokeOnCancellation(ag.m_2(tokenSource, 5))
                    val client = lazyClient.value as kb.a_2
                    val token = tokenSource.c as sb.d_2?
                    rb.g_2.a(100)
                    val ws = WorkSource(null)
                    val request = rb.a_2(10000L, 0, 100, Long.MAX_VALUE, false, 0, ws, null)
                    if (token != null) {
                        wa.v_2.a("cancellationToken may not be already canceled", !(token.X as yb.p_2).g())
                    }
                    val builder = va.l_2.b()
                    builder.d = ij.q_2(9, request, token)
                    builder.c = 2415
                    // When a token exists, task is swapped for completion.a, and the original
                    // task's completion is passed to it through a listener.
                    var task: yb.p_2 = client.b(0, builder.a())
                    if (token != null) {
                        val completion = yb.j_2(token)
                        task.k(yb.k_2.a, k0.k_2(completion, 3))
                        task = completion.a
                    }
                    // The continuation is given only to the listeners attached to the final task
                    // and to the cancellation handler. This block returns without resuming it, so
                    // the coroutine stays suspended until one of them acts.
                    val listener = ContinuationListener(continuation, helper, 1)
                    task.c(yb.k_2.a, k0.k_2(listener, 27))
                    task.j(ke.i(continuation))
                }
            }
            24 -> {
                selectCardItem(firstArg as CardType, secondArg as CardTypeViewModel, thirdArg as s1.v_2)
                return Unit
            }
            25 -> {
                val viewModel = firstArg as ShopDetailViewModel
                val flow = viewModel.eventFlow
                val dialogs = secondArg as DialogQueue
                val nav = thirdArg as androidx.navigation.NavHostController
                // Unlike the ScreenEventCollector kinds, this collector also receives the view
                // model itself.
                flow.collect(ShopEventCollector(dialogs, viewModel, nav))
                return Unit
            }
            26 -> {
                return bringIntoView()
            }
            27 -> {
                val state = firstArg as StateViewModel
                val dialogs = secondArg as DialogQueue
                val nav = thirdArg as androidx.navigation.NavHostController
                state.state.collect(ScreenEventCollector(11, nav, dialogs))
                return Unit
            }
            28 -> {
                return collectInto()
            }
            else -> {
                val scope = o as CoroutineScope
                val items = secondArg as List<*>
                val loader = thirdArg as ve.a_2
                val list = ArrayList<Job>()
                // The elements are cast to bf.b0_2 one by one as the loop reads them, so an
                // element of another type throws ClassCastException.
                for (item in items as Iterable<bf.b0_2>) {
                    // Only bf.v_2 items whose h is null get a job, launched with the context
                    // hi.q0_2.a. Every other item is skipped.
                    val job = if (item is bf.v_2 && item.h == null) {
                        scope.launch(hi.q0_2.a, block = ScopedTask(loader, item, null, 23))
                    } else {
                        null
                    }
                    if (job != null) {
                        list.add(job)
                    }
                }
                // Waits for every launched job. An empty list, or one with no qualifying items,
                // returns at once.
                list.joinAll()
                return Unit
            }
        }
    }

    /**
     * Forwards the argument to invokeCase unchanged, so any exception from the chosen branch
     * reaches the caller.
     */
    public override suspend operator fun invoke(result: Any?): Any? {
        return invokeCase(result)
    }
}
