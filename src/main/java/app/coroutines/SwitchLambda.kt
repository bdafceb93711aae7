/*
 * Bundles many unrelated single-argument callbacks into one function class, where an integer case
 * id picks which body runs on each call. Each instance holds four untyped captured values that the
 * chosen case casts back to its own types, together with the argument given to invoke, so whoever
 * builds an instance must put the right objects in the right slots for that id. The cases cover a
 * byte-channel read with timeout handling, a per-frame animation step, a capped date store in
 * preferences, lazy-list builders for several screens, click routing to navigation routes, links
 * or launched coroutines, text-field input and a few navigation helpers. Most cases return Unit;
 * the date store returns null, and two cases return the result of their final call.
 */
package app.coroutines
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import android.os.Bundle
import app.catalog.CatalogComposables
import app.catalog.CatalogViewModel
import app.chips.ChipsViewModel
import app.entries.EntriesComposables
import app.entries.EntriesViewModel
import app.forget.ForgetStepContent
import forgetpassword.ForgetViewModel
import app.home.BannerClick
import app.home.EventClick
import app.home.FeatureClick
import app.home.GatedAltRouteClick
import app.home.GatedFirstClick
import app.home.GatedNavigation
import app.home.GatedRouteClick
import app.home.GatedSecondClick
import app.home.GatedThirdClick
import app.home.HomeClick
import app.home.MessagesClick
import app.home.NewsClick
import app.home.NewsListClick
import app.booking.HospitalViewModel
import app.hospital.OpdAction
import app.hospital.OpdBook
import app.hospital.OpdQuery
import app.hospital.SelectHospital
import app.invoice.AddInvoiceClick
import app.invoice.BindCarrierClick
import app.invoice.CarrierClick
import app.invoice.DonateGiftClick
import app.invoice.DonateUnitClick
import app.invoice.InvoiceListClick
import app.invoice.InvoiceMenu
import app.invoice.InvoiceMenuViewModel
import app.invoice.PrimaryTaskClick
import app.invoice.SecondaryTaskClick
import app.invoicedetail.InvoiceDetailComposables
import app.invoicedetail.InvoiceDetailViewModel
import app.itemlist.ItemListComposables
import app.itemlist.ItemListViewModel
import app.itemlist.ItemRowContent
import app.lambdas.ChipItemContent
import app.lambdas.ChipsHeader
import app.lambdas.ContentTypeLambda
import app.lambdas.DetailTypeLambda
import app.lambdas.DonateContent
import app.lambdas.ForgetIdContent
import app.lambdas.InvoiceHeaderContent
import app.lambdas.InvoicePrimaryTask
import app.lambdas.InvoiceSecondaryTask
import app.lambdas.InvoiceSummaryContent
import app.lambdas.ItemTypeLambda
import app.lambdas.LibraryTask
import app.lambdas.OpdQueryTask
import app.lambdas.RouteAction
import app.library.BookSearchClick
import app.library.BookmarkItemClick
import app.library.BookmarksClick
import app.library.BorrowingClick
import app.library.CanPickUpClick
import app.library.LibraryCardClick
import app.library.LibraryMenu
import app.library.LibraryTaskClick
import app.library.LibraryViewModel
import app.library.OverdueClick
import app.library.ReservingClick
import app.listing.ListingComposables
import app.listing.ListingItemContent
import app.listing.ListingViewModel
import app.picker.PickerDismiss
import app.picker.PickerNotify
import app.picker.PickerResult
import app.picker.PickerSelection
import app.screens.ForgetSendContent
import app.screens.PickerNotifyTask
import app.screens.PickerViewModel
import app.tracking.ClickTracker
import app.util.Links
import app.util.RemoteSettings
import app.web.FormBody
import com.multiplatform.webview.web.WebViewNavigator
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail
import tw.gov.dordador.imc.newtaipay.model.OPDListItem
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType
import tw.gov.dordador.imc.newtaipay.ui.main.MainNavigation
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute
import tw.gov.dordador.imc.newtaipay.ui.pwd.forget.ForgetStep
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The four captured slots have no fixed meaning: each case in invoke casts them to its own types,
 * so a slot holding the wrong type for the given caseId fails with a ClassCastException on the
 * first call, not at construction.
 */
class SwitchLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments into the slots that case 13 reads: runFlow goes to captured0 (the
     * line index), the list to captured1 (the collected sizes), value2 to captured2 (the lines)
     * and it2 to captured3 (the orientation holder); name2 is not stored.
     */
    constructor(it: ArrayList<Int>?, runFlow: Ref.IntRef, value2: List<*>, name2: Int, it2: q1.n_2) :
        this(runFlow, it, value2, it2, 13)

    /**
     * Dispatches on caseId; any id outside 0..23 falls to the last branch, which builds the
     * catalog list.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val bytesRead = captured0 as Ref.IntRef
                val channel = captured1 as ReadableByteChannel
                val request = captured2 as sc.c_2
                val context = captured3 as kotlin.coroutines.CoroutineContext
                val buffer = value as ByteBuffer
                // The number of bytes read is stored in the shared IntRef rather than returned, so
                // the caller reads it from captured0 after the call.
                val read = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation cause when the coroutine has been cancelled
                    val cancellation = runCatching { (context).job.G() }.getOrNull()
                    val error = cancellation ?: cause
                    // Only a SocketTimeoutException is passed through dg.j1_2.a together with the
                    // request before being thrown; every other error, including a cancellation
                    // cause, is rethrown as is.
                    throw if (error is SocketTimeoutException) dg.j1_2.a(request, error) else error
                }
                // Stays unchanged if the read threw, because the assignment is only reached after
                // a successful read.
                bytesRead.element = read
                Unit
            }
            1 -> {
                val overrideState = captured0 as q2.b1_2
                val transition = captured1 as d1.f0_2
                val durationScale = captured2 as Ref.FloatRef
                val scope = captured3 as kotlinx.coroutines.CoroutineScope
                val frameTimeNanos = value as Long
                val override = overrideState.value as q2.o2_2?
                val currentTimeNanos = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = transition.c
                val animations = transition.a
                // Restart all animations when not started yet or when the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE || durationScale.element != d1.d_2.n(scope.f())) {
                    // Resetting the start to this frame makes the play time below start from zero.
                    transition.c = frameTimeNanos
                    val content = animations.c
                    val count = animations.Y
                    for (i in 0 until count) {
                        (content[i] as d1.d0_2).b0 = true
                    }
                    durationScale.element = d1.d_2.n(scope.f())
                }
                val scale = durationScale.element
                // A scale of exactly 0 would divide by zero in the play-time formula, so it is
                // handled as a separate case that sets each value to Z.c and flags a restart.
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.c
                    val count = animations.Y
                    for (i in 0 until count) {
                        val animation = content[i] as d1.d0_2
                        animation.Y.value = animation.Z.c
                        animation.b0 = true
                    }
                } else {
                    // Elapsed frame time is divided by the scale; for example a current time of
                    // 3,000,000 ns, a start of 1,000,000 ns and a scale of 2.0 give 1,000,000 ns
                    // of play time.
                    val playTimeNanos = ((currentTimeNanos - transition.c) / scale).toLong()
                    val content = animations.c
                    val count = animations.Y
                    var allFinished = true
                    for (i in 0 until count) {
                        val animation = content[i] as d1.d0_2
                        // Animations whose a0 flag is already set are not advanced, so their
                        // values stay where they ended.
                        if (!animation.a0) {
                            animation.d0.b.value = false
                            if (animation.b0) {
                                animation.b0 = false
                                // Records the play time of the first step after a restart, so
                                // elapsed time for this animation counts from here rather than
                                // from the transition start.
                                animation.c0 = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.c0
                            animation.Y.value = animation.Z.f(elapsed)
                            // Z.e decides from the elapsed time whether the animation has ended,
                            // which stops further updates on later frames.
                            animation.a0 = animation.Z.e(elapsed)
                        }
                        if (!animation.a0) {
                            allFinished = false
                        }
                    }
                    // Holds true while at least one animation is unfinished and false once all
                    // have finished; it is not touched when the scale is 0.
                    transition.d.value = !allFinished
                }
                Unit
            }
            2 -> {
                val storage = captured0 as ed.h_2
                val dateString = captured1 as String
                val userAgent = captured2 as String
                val userAgentKey = captured3 as s6.d_2
                val preferences = value as s6.b_2
                val zero = 0L
                // Key ed.h_2.d holds the last date written; a call with that same date does not
                // add it again and only goes into the synchronized block when the value from
                // storage.c differs from the current user agent.
                if ((nb.af_2.a(preferences, ed.h_2.d, "") as String) == dateString) {
                    val storedKey = storage.c(preferences, dateString)
                    if (storedKey != null && storedKey.a != userAgent) {
                        // The lock on storage serialises this read-modify-write of the set under
                        // userAgentKey with other writers using the same lock.
                        synchronized(storage) {
                            storage.d(preferences, dateString)
                            val collection = nb.af_2.a(preferences, userAgentKey, HashSet<Any?>()) as Collection<*>
                            // The set read from preferences is copied into a new HashSet before
                            // adding, and the copy is what gets written back.
                            val dates = HashSet(collection)
                            dates.add(dateString)
                            preferences.e(userAgentKey, dates)
                        }
                    }
                } else {
                    val countKey = ed.h_2.c
                    var count = nb.af_2.a(preferences, countKey, zero) as Long
                    // The count is capped below 30: when it is 29, one date is removed first, so
                    // after the write below the count goes from 29 to 28 and back to 29.
                    if (count + 1L == 30L) {
                        // Storage is full: drop the oldest stored date
                        synchronized(storage) {
                            // The count is read again inside the lock, and the new count is
                            // derived from this fresh value rather than the one read before
                            // locking.
                            val currentCount = nb.af_2.a(preferences, countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldestDate: String? = null
                            // Scans every Set value in preferences, under any key, for the
                            // lexicographically smallest date string; for instance, among sets
                            // holding "b" and "a" it picks "a" and remembers its key name and set.
                            for (entry in (preferences.a() as Map<*, *>).entries) {
                                val entryValue = entry.value
                                if (entryValue is Set<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    for (date in entryValue as Set<String>) {
                                        // A date equal to or after the current candidate is
                                        // skipped, so on ties the first one found is kept.
                                        if (oldestDate != null && oldestDate.compareTo(date) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as s6.d_2).a
                                        oldestDate = date
                                        oldestSet = entryValue
                                    }
                                }
                            }
                            val remaining = HashSet(oldestSet)
                            remaining.remove(oldestDate)
                            // Writes the set back without the smallest date under the key rebuilt
                            // from the remembered key name.
                            preferences.e(nb.bb_2.b(oldestKeyName), remaining)
                            count = currentCount - 1L
                            preferences.d(ed.h_2.c, count)
                        }
                    }
                    val collection = nb.af_2.a(preferences, userAgentKey, HashSet<Any?>()) as Collection<*>
                    val dates = HashSet(collection)
                    dates.add(dateString)
                    preferences.e(userAgentKey, dates)
                    // Increments the count and records this date as the last one written, which
                    // the next call with the same date detects at the top of this case.
                    preferences.d(ed.h_2.c, count + 1L)
                    preferences.d(ed.h_2.d, dateString)
                }
                // Returns null rather than Unit, unlike the other cases.
                null
            }
            3 -> {
                val viewModel = captured0 as ListingViewModel
                val scope = captured1 as kotlinx.coroutines.CoroutineScope
                val host = captured2 as ul.h_2
                val navController = captured3 as androidx.navigation.NavHostController
                val lazyScope = value as p1.h_2
                val items = viewModel.items.value as List<*>
                val size = items.size
                // Item count, content-type lambda and wrapped row content go to lazyScope.o
                // together; rows read items from this snapshot of the state, not from later
                // values.
                val contentType = ItemTypeLambda(7, items)
                val itemContent = ListingItemContent(items, scope, host, viewModel, navController, 0)
                lazyScope.o(size, contentType, y2.b_2(itemContent, true, 802480018))
                // The footer is added only when the list is non-empty; the state is read again
                // here rather than reusing the snapshot above.
                if (!(viewModel.items.value as List<*>).isEmpty()) {
                    p1.h_2.n(lazyScope, ListingComposables.footer)
                }
                Unit
            }
            4 -> {
                val identifier = captured0 as String
                val navigator = captured1 as WebViewNavigator
                val pregnancy = captured2 as RootRoute.Pregnancy
                @Suppress("UNCHECKED_CAST")
                val headers = captured3 as Map<String, String>
                val qrcode = value as String
                // A blank identifier, including one made only of spaces, sends status code "1";
                // any other identifier sends "0".
                val statusCode = if (identifier.isBlank()) "1" else "0"
                val params = mapOf(
                    Pair("statuscode", statusCode),
                    Pair("identifier", identifier),
                    Pair("scanqrcode", qrcode),
                )
                // Posts the form-encoded fields to the pregnancy route's receive URL with the
                // captured headers, so the page loaded in the web view gets the scanned code.
                navigator.postUrl(pregnancy.qrcodeReceiveUrl, FormBody.encode(params), headers)
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val action = captured0 as () -> Any?
                @Suppress("UNCHECKED_CAST")
                val shouldClose = captured1 as (() -> Boolean)?
                val owner = captured2 as h2.d0_2
                val target = captured3 as h2.h0_2
                val sheet = value as z1.g_2
                // The action runs before the sheet decision, so shouldClose can observe its
                // effects.
                action()
                // A null shouldClose closes the sheet; a non-null one closes it only when it
                // returns true.
                if (shouldClose?.invoke() ?: true) {
                    sheet.close()
                }
                // Runs after any close, whether or not the sheet was closed.
                owner.v(target)
                Unit
            }
            6 -> {
                val navController = captured0 as androidx.navigation.NavHostController
                val scope = captured1 as kotlinx.coroutines.CoroutineScope
                val viewModel = captured2 as PickerViewModel
                val host = captured3 as ul.h_2
                val result = value as PickerResult
                // The picker results are compared by equality for the two fixed results and by
                // type for a selection; any other result throws NoWhenBranchMatchedException.
                if (result == PickerDismiss) {
                    navController.f()
                } else if (result == PickerNotify) {
                    (scope as kotlinx.coroutines.CoroutineScope).launch(block = PickerNotifyTask(host, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    if (result !is PickerSelection) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The selection is stored as its two parts joined by one space, for example
                    // "A" and "B" become "A B", before navController.f is called.
                    viewModel.selection.value = result.first + " " + result.second
                    navController.f()
                }
                Unit
            }
            7 -> {
                val idText = captured0 as String
                val viewModel = captured1 as ForgetViewModel
                val controller = captured2 as i3.h_2
                @Suppress("UNCHECKED_CAST")
                val onFinish = captured3 as (Any?) -> Any?
                val graph = value as p8.x_2
                // Registers the four steps in order Id, Send, Code, Reset, each with the same
                // empty type map and empty deep-link list, so every step destination takes no
                // typed arguments or deep links.
                val idContent = y2.b_2(ForgetIdContent(idText, viewModel, controller, 1), true, 706512227)
                val typeMap = emptyMap<Any?, Any?>()
                val deepLinks = emptyList<Any?>()
                nb.s1_2.a(graph, ForgetStep.Id::class, typeMap, deepLinks, idContent)
                val sendContent = y2.b_2(ForgetSendContent(1, viewModel, onFinish), true, 452952602)
                nb.s1_2.a(graph, ForgetStep.Send::class, typeMap, deepLinks, sendContent)
                val codeContent = y2.b_2(ForgetStepContent(controller, viewModel), true, -1698530533)
                nb.s1_2.a(graph, ForgetStep.Code::class, typeMap, deepLinks, codeContent)
                val resetContent = y2.b_2(ForgetStepContent(viewModel, controller), true, 444953628)
                nb.s1_2.a(graph, ForgetStep.Reset::class, typeMap, deepLinks, resetContent)
                Unit
            }
            8 -> {
                val previous = captured0 as Ref.FloatRef
                val scrollLogic = captured1 as b0.d1_2
                val scrollScope = captured2 as j1.r2_2
                @Suppress("UNCHECKED_CAST")
                val shouldStop = captured3 as c.b_2
                val animation = value as d1.i
                // The animation reports an absolute value, so the delta is taken against the last
                // consumed value kept in previous.
                val delta = (animation.e.value as Number).toFloat() - previous.element
                if (!j1.o1_2.a(delta)) {
                    // Stop when the scroll could not consume the whole delta
                    if (!j1.o1_2.a(delta - scrollLogic.c(scrollScope, delta))) {
                        animation.a()
                        return Unit
                    }
                    // previous only advances when the delta was handled, so the next frame
                    // measures its delta from the last consumed position.
                    previous.element += delta
                }
                // Runs only when the loop above did not return, and then receives the accumulated
                // position; returning true stops the animation.
                if (shouldStop.invoke(previous.element) as Boolean) {
                    animation.a()
                }
                Unit
            }
            9 -> {
                val fallback = ""
                val tracker = captured0 as ClickTracker
                val navController = captured1 as androidx.navigation.NavHostController
                @Suppress("UNCHECKED_CAST")
                val requireLogin = captured2 as (Any?) -> Any?
                val host = captured3 as ul.h_2
                // Each HomeClick subtype maps to one action; a type not listed throws
                // NoWhenBranchMatchedException.
                val type = value as HomeClick
                if (type is MessagesClick) {
                    tracker.track(TrackClickCode.MY_MESSAGES)
                    (navController as androidx.navigation.NavController).navigate(RootRoute.Push)
                } else if (type is BannerClick) {
                    val url = type.url
                    if (url != null && (url.startsWith("http://", false) || url.startsWith("https://", false))) {
                        Links.open(url)
                    }
                } else if (type is GatedFirstClick) {
                    // The three gated clicks differ only in the index given to GatedNavigation,
                    // and each goes through requireLogin instead of navigating directly.
                    requireLogin(GatedNavigation(0, navController, host))
                } else if (type is GatedSecondClick) {
                    requireLogin(GatedNavigation(1, navController, host))
                } else if (type is GatedThirdClick) {
                    requireLogin(GatedNavigation(2, navController, host))
                } else if (type is EventClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.Event)
                } else if (type is GatedRouteClick) {
                    requireLogin(RouteAction(navController, 6))
                } else if (type is GatedAltRouteClick) {
                    requireLogin(RouteAction(navController, 7))
                } else if (type is FeatureClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.Feature)
                } else if (type is NewsClick) {
                    val newsUrl = RemoteSettings.getInstance().getString("NEWS_URL")
                    // Appends a slash and the news id to the remote NEWS_URL setting; when the
                    // setting is null the fallback is used in its place.
                    Links.open((newsUrl ?: fallback) + "/" + type.id)
                } else {
                    if (type !is NewsListClick) {
                        throw NoWhenBranchMatchedException()
                    }
                    val newsUrl = RemoteSettings.getInstance().getString("NEWS_URL")
                    Links.open(newsUrl ?: fallback)
                }
                Unit
            }
            10 -> {
                val scope = captured0 as kotlinx.coroutines.CoroutineScope
                val viewModel = captured1 as HospitalViewModel
                val navController = captured2 as androidx.navigation.NavHostController
                val host = captured3 as ul.h_2
                val action = value as OpdAction
                // OpdQuery work runs in a coroutine launched on the captured scope, so this
                // callback returns before the query finishes.
                if (action is OpdQuery) {
                    (scope as kotlinx.coroutines.CoroutineScope).launch(block = OpdQueryTask(host, viewModel, action, null, 11) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else if (action is OpdBook) {
                    val hospital = viewModel.selectedHospital.value as HospitalListItem?
                    val areaCode = hospital?.areaCode ?: ""
                    val selected = viewModel.selectedHospital.value as HospitalListItem?
                    val hospitalName = selected?.hospitalName ?: ""
                    val item: OPDListItem = action.item
                    val data = HospitalBookingData(
                        areaCode, hospitalName, item.deptId, item.deptName, item.doctorId,
                        item.doctorName, item.opdDate, item.opdTimeId, item.opdTimeName
                    )
                    (navController as androidx.navigation.NavController).navigate(RootRoute.HospitalBooking(HospitalBookingType.OPD, data))
                } else {
                    // SelectHospital is matched by equality; any other OpdAction throws
                    // NoWhenBranchMatchedException.
                    if (action != SelectHospital) {
                        throw NoWhenBranchMatchedException()
                    }
                    (navController as androidx.navigation.NavController).navigate(RootRoute.HospitalSelect)
                }
                Unit
            }
            11 -> {
                val fallback = ""
                val navController = captured0 as androidx.navigation.NavHostController
                val scope = captured1 as kotlinx.coroutines.CoroutineScope
                val host = captured2 as ul.h_2
                val viewModel = captured3 as InvoiceMenuViewModel
                val type = value as InvoiceMenu
                // Menu entries are singletons compared by equality; the two URL entries fall back
                // to the fallback string when their remote setting is null.
                if (type == CarrierClick) {
                    val url = RemoteSettings.getInstance().getString("CARRIER_URL")
                    Links.open(url ?: fallback)
                } else if (type == BindCarrierClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BindCarrier)
                } else if (type == DonateGiftClick) {
                    val url = RemoteSettings.getInstance().getString("DONATE_INVOICE_GIFT_URL")
                    Links.open(url ?: fallback)
                } else if (type == AddInvoiceClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.InvoiceAdd)
                } else if (type == InvoiceListClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.InvoiceList)
                } else if (type == PrimaryTaskClick) {
                    (scope as kotlinx.coroutines.CoroutineScope).launch(block = InvoicePrimaryTask(host, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else if (type == DonateUnitClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.DonateUnit)
                } else {
                    // Any InvoiceMenu value not matched above throws NoWhenBranchMatchedException.
                    if (type != SecondaryTaskClick) {
                        throw NoWhenBranchMatchedException()
                    }
                    (scope as kotlinx.coroutines.CoroutineScope).launch(block = InvoiceSecondaryTask(host, viewModel, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }
            12 -> {
                val scope = captured0 as kotlinx.coroutines.CoroutineScope
                val selectedState = captured1 as q2.b1_2
                val lazyState = captured2 as s1.b_2
                val target = captured3 as f1.s1_2
                val index = value as Int
                (scope as kotlinx.coroutines.CoroutineScope).launch(block = li.n_2(selectedState, lazyState, index, target, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val sizes = captured1 as MutableList<Int>?
                val index = captured0 as Ref.IntRef
                val lines = captured2 as List<*>
                val state = captured3 as q1.n_2
                val layout = value as r1.s0_2
                // A null layout.e gives a count of zero, so an empty total of 0 is still added to
                // sizes.
                val count = layout.e?.a() ?: 0
                var total = 0
                // Sum the packed height (vertical) or width (horizontal) of every child
                for (i in 0 until count) {
                    val packed: Long
                    if (state.q == j1.v1_2.Vertical) {
                        // Each child value packs two 32-bit sizes in one Long: for
                        // 0x0000006400000032 the vertical case takes the low half, 50, and the
                        // horizontal case the high half, 100.
                        packed = (layout.e?.b(i) ?: 0L) and 0xffffffffL
                    } else {
                        packed = (layout.e?.b(i) ?: 0L) shr 32
                    }
                    total += packed.toInt()
                }
                sizes?.add(total)
                // The index rises by one per call but stops at lines.size, so it never goes past
                // the number of lines.
                if (index.element != lines.size) {
                    index.element++
                }
                Unit
            }
            14 -> {
                val destination = captured0 as p8.u_2
                val host = captured1 as ul.h_2
                val navController = captured2 as androidx.navigation.NavHostController
                val mainNavController = captured3 as androidx.navigation.NavHostController
                val result = value as String
                val member = MainRoute.Member
                var route: MainRoute = member
                // Matches the result against the toString of Member, Store, PointShop and Setting
                // in that order; a result matching none of them selects Home.
                if (result != member.toString()) {
                    val store = MainRoute.Store
                    route = store
                    if (result != store.toString()) {
                        val shop = MainRoute.PointShop
                        route = shop
                        if (result != shop.toString()) {
                            val setting = MainRoute.Setting
                            route = setting
                            if (result != setting.toString()) {
                                route = MainRoute.Home
                            }
                        }
                    }
                }
                MainNavigation.switchRoute(destination, host, navController, mainNavController, route)
                Unit
            }
            15 -> {
                val holder = captured0 as r1.g0_2
                val source = captured1 as r1.u_2
                val layout = captured2 as a4.z1_2
                val target = captured3 as r1.t0_2
                // Stores the value built from source, layout and target in holder.c before the
                // call below reads holder.
                holder.c = com.google.firebase.messaging.r_2(source, layout, target)
                // The result of this call is returned from invoke as it is, not Unit.
                b2.n_2(holder, 16)
            }
            16 -> {
                val navigated = captured0 as Ref.BooleanRef
                val controller = captured1 as s8.f_2
                val destination = captured2 as p8.u_2
                val args = captured3 as Bundle?
                val entry = value as androidx.navigation.NavBackStackEntry
                // The flag is set before controller.a runs, so it reads true even if that call
                // throws.
                navigated.element = true
                controller.a(destination, args, entry, emptyList<Any?>())
                Unit
            }
            17 -> {
                val data = captured0 as InvoiceData?
                val viewModel = captured1 as InvoiceDetailViewModel
                val scope = captured2 as kotlinx.coroutines.CoroutineScope
                val host = captured3 as ul.h_2
                val lazyScope = value as p1.h_2
                // The header is always added, even when data is null.
                val header = InvoiceHeaderContent(22, viewModel, data)
                p1.h_2.n(lazyScope, y2.b_2(header, true, -518021325))
                if (data != null) {
                    val details: ArrayList<InvoiceDetail>? = data.details
                    if (details != null) {
                        val size = details.size
                        val contentType = DetailTypeLambda(1, details)
                        val itemContent = p1.g_2(details, 1)
                        lazyScope.o(size, contentType, y2.b_2(itemContent, true, 2039820996))
                    }
                }
                val size = data?.details?.size ?: 0
                // A filler item is added when the detail count is even; for example 4 details add
                // it and 3 do not, and null data or null details count as 0 and also add it.
                if (size % 2 == 0) {
                    p1.h_2.n(lazyScope, InvoiceDetailComposables.filler)
                }
                val summary = InvoiceSummaryContent(data, 21)
                p1.h_2.n(lazyScope, y2.b_2(summary, true, 2015160042))
                // The donate block appears only for non-null data whose invoiceDonatable is
                // non-zero; summary and footer are always added.
                if (data != null && data.invoiceDonatable != 0) {
                    val donate = DonateContent(scope, viewModel, host)
                    p1.h_2.n(lazyScope, y2.b_2(donate, true, 1061985285))
                }
                p1.h_2.n(lazyScope, InvoiceDetailComposables.footer)
                Unit
            }
            18 -> {
                val itemsState = captured0 as q2.o2_2
                val viewModel = captured1 as ItemListViewModel
                val scope = captured2 as kotlinx.coroutines.CoroutineScope
                val host = captured3 as ul.h_2
                val lazyScope = value as p1.h_2
                val items = itemsState.value as List<*>
                val size = items.size
                val contentType = ContentTypeLambda(2, items)
                val itemContent = ItemRowContent(items, viewModel, scope, host)
                // Unlike the listing case, the footer is added here even when the list is empty.
                lazyScope.o(size, contentType, y2.b_2(itemContent, true, 802480018))
                p1.h_2.n(lazyScope, ItemListComposables.footer)
                Unit
            }
            19 -> {
                val navController = captured0 as androidx.navigation.NavHostController
                val scope = captured1 as kotlinx.coroutines.CoroutineScope
                val host = captured2 as ul.h_2
                val viewModel = captured3 as LibraryViewModel
                val type = value as LibraryMenu
                // Library menu entries are compared by equality except BookmarkItemClick, which is
                // matched by type because it carries the bookmark; an unknown entry throws
                // NoWhenBranchMatchedException.
                if (type == OverdueClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BookBorrow(BookBorrowType.Overdue))
                } else if (type == BookSearchClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BookSearch)
                } else if (type == LibraryCardClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.LibraryCard)
                } else if (type == ReservingClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BookReserveRecord(BookReserveRecordType.Reserving))
                } else if (type == CanPickUpClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BookReserveRecord(BookReserveRecordType.CanPickUp))
                } else if (type == BorrowingClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BookBorrow(BookBorrowType.Borrowing))
                } else if (type == LibraryTaskClick) {
                    (scope as kotlinx.coroutines.CoroutineScope).launch(block = LibraryTask(host, viewModel, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else if (type == BookmarksClick) {
                    (navController as androidx.navigation.NavController).navigate(RootRoute.Bookmark)
                } else {
                    if (type !is BookmarkItemClick) {
                        throw NoWhenBranchMatchedException()
                    }
                    val item: BookmarkItem = type.item
                    val id = item.id
                    val name = item.name
                    (navController as androidx.navigation.NavController).navigate(RootRoute.BookmarkDetail(id, name))
                }
                Unit
            }
            20 -> {
                val state = captured0 as w1.a1_2
                val textInputService = captured1 as s4.y_2
                val fieldValue = captured2 as s4.x_2
                val imeOptions = captured3 as s4.k_2
                // The session is set up only when state.b returns true; w1.k0_2 is called and its
                // result returned in both cases.
                if (state.b()) {
                    val processor = state.d
                    val onValueChange = state.v
                    val onImeAction = state.w
                    // The ref is handed to w1.i before the session exists and filled in after it
                    // is created, which is how the edit callback can reach a session built after
                    // it.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = w1.i(processor, onValueChange, sessionRef)
                    val platformService = textInputService.a
                    platformService.e(fieldValue, imeOptions, onEditCommand, onImeAction)
                    val session = s4.d0_2(textInputService, platformService)
                    // The same session is stored in textInputService.b, in the ref and in state.e.
                    textInputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                w1.k0_2()
            }
            21 -> {
                val maxLength = captured0 as Int?
                val textState = captured1 as q2.b1_2
                @Suppress("UNCHECKED_CAST")
                val onValueChange = captured2 as (Any?) -> Any?
                val maxValue = captured3 as Long?
                val newText = value as String
                // Text longer than maxLength is cut to that length, for example "12345" with a
                // limit of 4 becomes "1234"; the truncated text is stored and passed on without
                // the maxValue check.
                if (maxLength != null && newText.length > maxLength) {
                    val truncated = newText.take(maxLength)
                    textState.value = truncated
                    onValueChange(truncated)
                } else if (maxValue == null || newText.toLongOrNull() == null || newText.toLong() <= maxValue) {
                    textState.value = newText
                    onValueChange(newText)
                }
                Unit
            }
            22 -> {
                val viewModel = captured0 as EntriesViewModel
                val navController = captured1 as androidx.navigation.NavHostController
                val scope = captured2 as kotlinx.coroutines.CoroutineScope
                val host = captured3 as ul.h_2
                val lazyScope = value as p1.h_2
                val entries = viewModel.entries.value as List<*>
                val size = entries.size
                val contentType = ContentTypeLambda(6, entries)
                val itemContent = ListingItemContent(entries, navController, scope, host, viewModel)
                // Rows are built from this snapshot of the entries, and the footer follows them
                // even when the list is empty.
                lazyScope.o(size, contentType, y2.b_2(itemContent, true, 802480018))
                p1.h_2.n(lazyScope, EntriesComposables.footer)
                Unit
            }
            23 -> {
                val viewModel = captured0 as ChipsViewModel
                val selected = captured1 as String
                val labels = captured2 as List<*>
                @Suppress("UNCHECKED_CAST")
                val onSelect = captured3 as (Any?) -> Any?
                val lazyScope = value as p1.h_2
                // The chips header is added first, then one item per option from the view model's
                // current options.
                val header = ChipsHeader(selected, labels, viewModel, onSelect, 8)
                p1.h_2.n(lazyScope, y2.b_2(header, true, 442280093))
                val options = viewModel.options.value as List<*>
                val size = options.size
                val contentType = ContentTypeLambda(7, options)
                val itemContent = ChipItemContent(options, viewModel, onSelect, 3)
                lazyScope.o(size, contentType, y2.b_2(itemContent, true, 802480018))
                Unit
            }
            else -> {
                val items = captured0 as List<*>
                val scope = captured1 as kotlinx.coroutines.CoroutineScope
                val host = captured2 as ul.h_2
                val viewModel = captured3 as CatalogViewModel
                val lazyScope = value as p1.h_2
                // Row count comes from the captured list rather than a state read inside this
                // call, and the catalog footer is always appended.
                val size = items.size
                val contentType = ContentTypeLambda(9, items)
                val itemContent = ItemRowContent(items, scope, host, viewModel)
                lazyScope.o(size, contentType, y2.b_2(itemContent, true, 802480018))
                p1.h_2.n(lazyScope, CatalogComposables.footer)
                Unit
            }
        }
    }
}
