/*
 * Bundles many unrelated behaviours into one class: an integer kind plus two untyped slots,
 * primary and secondary, decide what each overridden method reads. Each constructor sets kind and
 * fills the slots with what one behaviour needs, such as a pager controller and a snap-choice
 * function, a request builder and an HTTP client, or a serializer factory and its cache. Methods
 * cast the slots back to the types they expect, so calling a method on an instance built for
 * another behaviour fails at the cast. Only computeScrollDelta, computeSnapOffset, resolveCached
 * and toString branch on kind; the rest assume one slot layout. The location request in accept
 * builds kinds 10, 11 and 12 of this class to carry the client, the task and the listener key into
 * callbacks, and the HTTP methods chain executeRequest into awaitSession so each response is
 * released.
 */
package app.dispatch3

import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import binders.BinderProxy
import binding.BindingResult
import binding.ConfigPair
import binding.UseCaseSupport
import call.Call
import callbacks.CancelAction
import cameraconfig.AttachedSurface
import cameraconfig.CameraInfoSource
import cameraconfig.CameraSetup
import cameraconfig.ConfigFactory
import cameraconfig.ConfigSource
import cameraconfig.StreamSettings
import cameraconfig.SurfaceSpec
import cameraconfig.UseCaseSettings
import app.camera.CameraUtils
import app.camera.SurfaceTransforms
import cancellation.CancelSignal
import client.Client
import clocks.WallClock
import com.google.android.gms.location.LocationRequest
import combos.CameraRepository
import combos.CameraSurfaceManager
import combos.SurfaceCombination
import common.Logs
import common.Requirements
import common.StateHolder
import common.SurfaceSpecs
import common.TaskResults
import app.ui5.TextRangeUtils
import crashes.CrashController
import crashfiles.CrashFileStore
import crashfiles.ReportStore
import crashsend.SendContinuation
import diagnostics.Warnings
import errors.CancellationUnwrapper
import executors.ExecutorFactory
import extras.Extras
import factories.InstanceFactory
import features.ServiceFeature
import futures.CancelHook
import futures.ResultCallback
import gmsutil.CancelHandle
import gmsutil.CancelHandleProxy
import gmsutil.CancelHandleStub
import gmsutil.Checks
import gmsutil.TelemetryOptions
import grid.PinnedItem
import helpers.Bootstrap
import helpers.ListMetrics
import helpers.PagerDirections
import helpers.Saving
import holders.HeldListener
import http.Response
import jobs.CompletableTask
import jobs.JobScopes
import jobs.TaskCore
import jobs.TaskJoiner
import jsruntime.ScriptException
import jsruntime.ScriptValue
import lazylist.ListItem
import lazylist.ListLayoutInfo
import lazylist.ListScrollState
import loaders.LoaderStore
import locationipc.CompletionForwarder
import locationipc.CurrentLocationCallback
import locationipc.ListenerCallback
import locationipc.ListenerRequest
import locationipc.ListenerTransport
import locationipc.LocationBinderClient
import locationipc.LocationReceiver
import locationipc.LocationServiceProxy
import locationipc.ParcelWriter
import locationipc.StatusCallback
import locationipc.UpdateRequest
import locreq.LocationQuery
import locreq.LocationRequestBuilder
import pager.PageItem
import pager.PageLayout
import pager.PagerController
import pager.SnapDistance
import pagerlayout.PageMetrics
import providers.ValueSource
import quirks.QuirkRegistry
import remote.HolderKey
import remote.RemoteInvoker
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import responses.ResponseMarks
import scheduling.SchedulePolicy
import scheduling.SchedulerSetup
import scheduling.SchedulerStore
import script.ScriptEngine
import script.ScriptRequest
import script.ScriptRunner
import scriptconfig.ScriptConfig
import segments.SegmentFinder
import serial.ValueSerializer
import settings.ClientSettings
import sharing.SharedUseCase
import sizing.SizeSorter
import snapping.SnapAnchor
import snapping.SnapDefaults
import snapping.SnapLayoutProvider
import storage.IndexedStore
import surfaces.NodeHolder
import surfaces.OutConfig
import surfaces.SurfaceNode
import surfaces.SurfaceOut
import tasks.AsyncResult
import tasks.CancelListener
import tasks.CompleteListenerEntry
import tasks.SuccessChain
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.TaskSource
import telemetry.TelemetryClient
import textnav.WordCursor
import timers.UptimeClock
import usecase.CameraUseCase
import usecase.PreviewUseCase
import wrapping.TargetWrapper
import wrapping.WrapTarget
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.lang.ref.SoftReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass
import kotlin.reflect.KType

class MixedDispatcher : SerializerCache, SnapLayoutProvider, RemoteInvoker, CancelListener, ScriptRunner,
    InstanceFactory, SuccessChain, ResultCallback, SegmentFinder {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * First payload slot; its runtime type is fixed by the constructor that set kind, and every
     * reader casts it back, so it must stay consistent with kind.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second payload slot, under the same rule as primary: its type must match what the methods
     * for this kind cast it to.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both values as given; accept uses this form for kind 11 (listener holder, task) and
     * kind 12 (location client, listener key).
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) { this.kind = kind; this.primary = primary; this.secondary = secondary }

    // Same as the three-argument form, but with the two values given in reverse order.
    constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
        // The boolean only selects this overload. In accept, kind 10 is built as (10, client,
        // task, false), so the task lands in primary and the client in secondary.
        this.kind = kind; this.primary = primary; this.secondary = secondary
    }

    constructor(primary: Any?, kind: Int) {
        this.kind = kind; this.primary = primary; this.secondary = null
    }

    /**
     * Kind 24 keeps a telemetry client, built with the "mlkit:vision" options and default client
     * settings, in primary, and an AtomicLong starting at -1 in secondary.
     */
    constructor(context: Context) {
        kind = 24
        secondary = AtomicLong(-1L)
        val n = TelemetryOptions("mlkit:vision")
        val b2 = ClientSettings.DEFAULT
        val i1 = TelemetryClient.API
        primary = TelemetryClient(context, null, i1, n, b2)
    }

    /**
     * Kind 27 keeps the size sorter in primary and a StateHolder starting at 0 in secondary;
     * Bootstrap.ensureInitialized runs only after both slots are set.
     */
    constructor(c: SizeSorter) {
        kind = 27
        secondary = StateHolder(0)
        primary = c
        Bootstrap.ensureInitialized()
    }

    /**
     * Kind 16 keeps a template request and the client that runs it; executeRequest and
     * uploadAndAwait copy the template on every call, and toString prints its URL.
     */
    constructor(builder: RequestBuilder, client: Client) {
        kind = 16
        primary = builder
        secondary = client
    }

    /**
     * Kind 8 holds a pager and the function that picks the final snap offset; computeScrollDelta
     * and computeSnapOffset take their pager branch for every kind other than 7.
     */
    constructor(v: PagerController, d: (Float, Float, Float) -> Float, q: SnapDistance) {
        kind = 8
        primary = v
        secondary = d
    }

    /**
     * Kind 15 keeps the engine in primary, which awaitResult reads, and a new executor from
     * ExecutorFactory in secondary.
     */
    constructor(k: ScriptConfig, l: ScriptEngine) {
        kind = 15
        primary = l
        secondary = ExecutorFactory.create()
    }

    constructor(y: androidx.lifecycle.y_2, store: ViewModelStore) {
        kind = 26
        primary = y
        val extras = Extras.EMPTY
        val provider = com.google.firebase.messaging.y_2(store, LoaderStore.FACTORY, extras)
        val kc = LoaderStore::class
        // Local and anonymous classes have no qualified name, so no lookup key can be formed and
        // construction fails before the provider is asked.
        val qualifiedName = kc.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The lookup key joins the fixed default-key prefix with LoaderStore's qualified name;
        // dumpLoaders and toString later read the stored result and the owner in primary.
        secondary = provider.x("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", kc) as LoaderStore
    }

    /**
     * Only kinds 0 and 2 fit resolveCached: it reads the SerializerClassValue cache for kind 0 and
     * casts secondary to a ConcurrentHashMap for any other kind, which only the kind 2 branch here
     * provides.
     */
    constructor(i1: Int, p: (KClass<*>, List<KType>) -> ValueSerializer?) {
        kind = i1
        when (i1) {
            2 -> {
                primary = p
                secondary = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                primary = p
                secondary = SerializerClassValue()
            }
        }
    }

    /**
     * Kind 1 serves getOrCreateFactory: the single-argument factory goes in primary and its
     * per-class cache map in secondary.
     */
    constructor(l: (KClass<*>) -> ValueSerializer?) {
        kind = 1
        primary = l
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 25 keeps the raw target in secondary and a TargetWrapper around that same target in
     * primary.
     */
    constructor(o: WrapTarget) {
        kind = 25
        secondary = o
        primary = TargetWrapper(o)
    }

    /**
     * Slot contents depend on kind: 17 gets two insertion-ordered maps, 21 two counters starting
     * at 0, 22 two device quirks, 23 leaves both slots null, and any other kind gets two empty
     * IndexedStore instances.
     */
    constructor(i1: Int) {
        kind = i1
        when (i1) {
            17 -> {
                primary = LinkedHashMap<Any, Any>()
                secondary = LinkedHashMap<Any, Any>()
            }
            21 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            22 -> {
                // Both casts are to nullable types, so a quirk the registry does not report simply
                // leaves its slot null instead of failing.
                primary = QuirkRegistry.shared.find(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                    as ImageCaptureFailedForSpecificCombinationQuirk?
                secondary = QuirkRegistry.shared.find(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
            23 -> {}
            else -> {
                primary = IndexedStore(0)
                secondary = IndexedStore(0)
            }
        }
    }

    /**
     * Steps forward through the cursor's boundaries over the text in primary and stops at the
     * first boundary whose character is not whitespace. If the boundaries of "ab cd" are 0, 2, 3
     * and 5, a call from 0 first reaches 2 (a space), then 3 ('c'), and returns 3.
     */
    override fun findNextNonWhitespace(index: Int): Int {
        val sequence = primary as CharSequence
        var i = index
        do {
            i = (secondary as WordCursor).following(i)
            // The end of the text counts as no result, because there is no character at that
            // boundary to test.
            if (i == -1 || i == sequence.length) return -1
        } while (Character.isWhitespace(sequence[i]))
        return i
    }

    /**
     * Requests a single current location for the query in primary, completing task source o1 and
     * tying cancellation to the optional signal in secondary. Three paths are tried in order: the
     * callback call (transaction 92) when the service reports "location_updates_with_callback" at
     * version 1 or higher, then "get_current_location" at version 2 or higher (transaction 87),
     * and otherwise a temporary listener registration whose updates go to a kind 11 instance of
     * this class.
     */
    override fun accept(o: Any?, o1: Any?) {
        val j = o1 as TaskSource
        val h = o as LocationBinderClient
        val a = primary as LocationQuery
        val d = secondary as CancelSignal?
        val cs = h.availableFeatures()
        // Stays null when the service returns no cancel-token binder; the cancel action is then
        // registered with a null handle.
        var h1: CancelHandle? = null
        // Registration-path flag for the fallback: 1 selects the callback registration, and it is
        // cleared to 0 further down when the callback feature is missing or too old.
        var i1 = 1
        if (cs != null) {
            var c: ServiceFeature? = null
            for (item in cs) {
                if ("location_updates_with_callback" == item.name) { c = item; break }
            }
            if (c != null && c.version() >= 1L) {
                val a1: BinderProxy = h.service() as LocationServiceProxy
                val e = CurrentLocationCallback(j)
                val k = LocationReceiver(4, null, e, null, null)
                val parcel = a1.obtainParcel()
                ParcelWriter.writeTyped(parcel, a)
                ParcelWriter.writeTyped(parcel, k)
                // The reply parcel may carry a strong binder for a cancel token; it is read before
                // the parcel is recycled.
                val parcel1 = a1.transact(parcel, 92)
                val binder: IBinder? = parcel1.readStrongBinder()
                val code = CancelHandleStub.code
                if (binder != null) {
                    val ii: IInterface? = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    // A binder from this process answers queryLocalInterface with the local
                    // CancelHandle; a remote one is wrapped in a proxy for the named token
                    // interface.
                    h1 = if (ii is CancelHandle) ii else CancelHandleProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 1)
                }
                parcel1.recycle()
                // Returning here skips the fallback paths; with no signal, nothing is registered
                // and the request cannot be cancelled from this side.
                d?.addListener(CancelAction(h1, 28))
                return
            }
        }
        val cs1 = h.availableFeatures()
        if (cs1 != null) {
            var c: ServiceFeature? = null
            for (item in cs1) {
                if ("get_current_location" == item.name) { c = item; break }
            }
            if (c != null && c.version() >= 2L) {
                val a1: BinderProxy = h.service() as LocationServiceProxy
                val e = CurrentLocationCallback(j)
                val parcel = a1.obtainParcel()
                ParcelWriter.writeTyped(parcel, a)
                // On this path the callback binder is written directly, not wrapped in a
                // LocationReceiver as it is for transaction 92.
                parcel.writeStrongBinder(e)
                val parcel1 = a1.transact(parcel, 87)
                val binder: IBinder? = parcel1.readStrongBinder()
                val code = CancelHandleStub.code
                if (binder != null) {
                    val ii: IInterface? = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    h1 = if (ii is CancelHandle) ii else CancelHandleProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 1)
                }
                parcel1.recycle()
                d?.addListener(CancelHook(h1, 5))
                return
            }
        }
        // Fallback path: kind 10 carries the task source in primary and the client in secondary,
        // and HeldListener wraps it so its key identifies this registration in the client's
        // listener map.
        val q = MixedDispatcher(10, h, j, false)
        val b = HeldListener(q)
        // The key is kept for the kind 12 canceller created at the end; a null key throws here,
        // before anything is sent.
        val c2 = (b.key as HolderKey?)!!
        val q1 = MixedDispatcher(11, b, j)
        val j1 = TaskSource()
        val builder = LocationRequestBuilder(a.priority, 0L)
        builder.minIntervalMillis = 0L
        val l = a.durationMillis
        // A query duration of 0 or less fails this check, so no registration is attempted for it.
        Checks.requireArgument("durationMillis must be greater than 0", l > 0L)
        builder.durationMillis = l
        builder.setMaxAge(a.maxAge)
        builder.setGranularity(a.granularity)
        builder.bypass = a.bypass
        val b01 = a.throttleBehavior
        val i2: Int
        val z: Boolean
        // Throttle values 0, 1 and 2 pass; any other value, e.g. 5, leaves z false, and the check
        // fails with a message naming 5.
        if (b01 == 0 || b01 == 1) { i2 = b01; z = true }
        else if (b01 == 2) { i2 = 2; z = true }
        else { i2 = b01; z = false }
        Checks.requireFormatted(z, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", i2)
        builder.throttleBehavior = b01
        // Always set, so the temporary listener asks for an accurate fix whatever the query says.
        builder.waitForAccurate = true
        builder.workSource = a.workSource
        val request: LocationRequest = builder.build()
        val c3 = (b.key as HolderKey?)!!
        val cs2 = h.availableFeatures()
        if (cs2 != null) {
            var c1: ServiceFeature? = null
            for (item in cs2) {
                if ("location_updates_with_callback" == item.name) { c1 = item; break }
            }
            // The feature list is read again, so the flag reflects the service's answer at this
            // point: 1 only if "location_updates_with_callback" is present at version 1 or higher.
            if (c1 == null || c1.version() < 1L) i1 = 0
        } else i1 = 0
        // Lookup, replacement and the registering transaction run under the listener map's lock,
        // so two registrations for one key cannot interleave.
        synchronized(h.listeners) {
            val g = h.listeners.get(c3) as ListenerTransport?
            if (g != null && i1 == 0) {
                throw IllegalStateException()
            }
            val g1 = ListenerTransport(q1)
            h.listeners.put(c3, g1)
            if (i1 != 0) {
                val a1: BinderProxy = h.service() as LocationServiceProxy
                val identityHashCode = System.identityHashCode(c3.listener)
                // The tag is the listener's type name, '@', and its identity hash in decimal, e.g.
                // "Listener@12345678".
                val s = "${c3.typeName}@$identityHashCode"
                val k = LocationReceiver(2, g, g1, null, s)
                val d1 = StatusCallback(null, j1)
                val parcel = a1.obtainParcel()
                ParcelWriter.writeTyped(parcel, k)
                ParcelWriter.writeTyped(parcel, request)
                parcel.writeStrongBinder(d1)
                // One-way call: its outcome reaches task source j1 through the StatusCallback, not
                // through a reply parcel.
                a1.transactOneWay(parcel, 88)
            } else {
                val a1: BinderProxy = h.service() as LocationServiceProxy
                // Long.MAX_VALUE is passed as the request's last field; the rest of the request is
                // taken from the LocationRequest built above.
                val l2 = ListenerRequest(request, null, false, false, false, false, Long.MAX_VALUE)
                val c4 = ListenerCallback(j1, g1)
                val identityHashCode = System.identityHashCode(c3.listener)
                val s = "${c3.typeName}@$identityHashCode"
                val m = UpdateRequest(1, l2, null, g1, null, c4, s)
                val parcel = a1.obtainParcel()
                ParcelWriter.writeTyped(parcel, m)
                a1.transactOneWay(parcel, 59)
            }
        }
        // Completion of the registration task j1 is forwarded to j on the default executors;
        // flushIfComplete runs the new entry at once if j1 has already finished.
        val a2: TaskImpl = j1.task
        val j3 = CompletionForwarder(j)
        val a4 = TaskExecutors.DEFAULT
        val n = CompleteListenerEntry(a4, j3)
        a2.listenerQueue.add(n)
        a2.flushIfComplete()
        // Cancelling the signal later runs the kind 12 instance, which removes the listener
        // registered under key c2 through cancelLocationUpdates.
        d?.addListener(MixedDispatcher(12, h, c2))
    }

    /**
     * Steps backward through the cursor's boundaries and stops at the first boundary whose
     * preceding character is not whitespace. Boundary 0 and -1 both give -1. If the boundaries of
     * "ab cd" are 0, 2, 3 and 5, from 5 it reaches 3 (preceded by a space), then 2 (preceded by
     * 'b'), and returns 2.
     */
    override fun findPrevNonWhitespace(index: Int): Int {
        var i = index
        do {
            i = (secondary as WordCursor).preceding(i)
            if (i == -1 || i == 0) return -1
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    /**
     * Hands the surface output to the SurfaceNode inside the holder kept in secondary.
     */
    override fun publishEvent(o: Any?) {
        val m = o as SurfaceOut
        ((secondary as NodeHolder).node as SurfaceNode).deliver(m)
    }

    /**
     * Kind 12: removes the updates registered under the key in secondary, passing true and a fresh
     * task source. A RemoteException is swallowed, so cancelling never throws when the service
     * call fails.
     */
    override fun cancelLocationUpdates() {
        val h = primary as LocationBinderClient
        val h1 = secondary as HolderKey
        try { h.removeUpdates(h1, true, TaskSource()) } catch (_: RemoteException) {}
    }

    /**
     * Despite its name, this method walks backward with preceding and tests the character at each
     * boundary, not the one before it. Unlike findPrevNonWhitespace, it accepts boundary 0 and
     * returns -1 only when the cursor does.
     */
    override fun findNextNonWhitespaceAfter(index: Int): Int {
        var i = index
        do {
            i = (secondary as WordCursor).preceding(i)
            if (i == -1) return -1
        } while (Character.isWhitespace((primary as CharSequence)[i]))
        return i
    }

    /**
     * Walks forward with following and tests the character before each boundary. Unlike
     * findNextNonWhitespace, it may return the end of the text when the last character is not
     * whitespace.
     */
    override fun findPrevNonWhitespaceBefore(index: Int): Int {
        var i = index
        do {
            i = (secondary as WordCursor).following(i)
            if (i == -1) return -1
        } while (Character.isWhitespace((primary as CharSequence)[i - 1]))
        return i
    }

    /**
     * Kind 7 shrinks the fling distance f2 by the average visible item size and keeps its sign.
     * With items of 100, 100 and 120 the integer average is 106, so f2 = -250 gives -144, and any
     * |f2| below 106 gives 0. With no visible items the average is 0 and f2 is returned unchanged.
     */
    override fun computeScrollDelta(f1: Float, f2: Float): Float {
        when (kind) {
            7 -> {
                val abs = Math.abs(f2)
                val o = (primary as ListScrollState).layoutInfo()
                val empty = (o.visibleItems as List<*>).isEmpty()
                var i1 = 0
                if (!empty) {
                    val k2 = o.visibleItems
                    val size = (k2 as List<*>).size
                    for (item in k2 as Iterable<*>) i1 += (item as ListItem).size
                    i1 /= size
                }
                val f3 = abs - i1
                val f4 = if (f3 < 0.0f) 0.0f else f3
                return Math.signum(f2) * f4
            }
            else -> {
                val v = primary as PagerController
                val n1 = v.pageSize()
                val p3 = v.layoutState
                val i1 = (p3.value as PageLayout).spacing + n1
                var f3 = 0.0f
                if (i1 != 0) {
                    // The pager branch starts from the next page when velocity f1 is negative and
                    // from the current page otherwise, then moves by f2 divided by the stride of
                    // page size plus spacing.
                    val i2 = if (f1 < 0.0f) v.currentIndex + 1 else v.currentIndex
                    val i3 = (f2 / i1).toInt() + i2
                    val m = v.pageCount()
                    var i4 = 0
                    val c2 = TextRangeUtils.clamp(i3, 0, m)
                    v.pageSize()
                    val c3 = (p3.value as PageLayout).spacing
                    // Long arithmetic keeps start±1 inside Int range before clamping, so the
                    // window for a start of Int.MAX_VALUE does not overflow.
                    val l = i2.toLong()
                    val l1 = 1L
                    val l2 = l - l1
                    val l3 = l + l1
                    // The target is clamped to one page either side of the start. With a stride of
                    // 500, current page 3, f1 = 300 and f2 = 1200, the raw target 5 is cut to 4,
                    // and |4−3|·500 − 500 gives 0.
                    val i5 = Math.abs((TextRangeUtils.clamp(TextRangeUtils.clamp(c2, (if (l2 < 0L) 0L else l2).toInt(),
                        (if (l3 > 2147483647L) 2147483647L else l3).toInt()), 0, v.pageCount()) - i2) * i1) - i1
                    if (i5 >= 0) i4 = i5
                    f3 = if (i4 == 0) i4.toFloat() else Math.signum(f1) * i4
                }
                return f3
            }
        }
    }

    /**
     * Builds a new SchedulerSetup on every call, from fresh wall and uptime clocks, the standard
     * policy, the store resolved from primary's source, and the secondary source passed on
     * unresolved.
     */
    override fun get(): Any {
        val a = WallClock(14)
        val b = UptimeClock(14)
        val o = (primary as ValueSource).get()
        val a1 = secondary as ValueSource
        val k = o as SchedulerStore
        val f1 = SchedulePolicy.STANDARD
        return SchedulerSetup(a, b, f1, k, a1)
    }

    /**
     * Kind 1 caches per Java class. A null serializer is wrapped in a SerializerEntry as well, so
     * classes without one are not looked up again. Under a race the factory may run twice, but
     * putIfAbsent keeps the first entry and every caller returns it.
     */
    override fun getOrCreateFactory(kc: KClass<*>): ValueSerializer? {
        val map = secondary as ConcurrentHashMap<Any, Any>
        val c2 = kc.java
        var o = map[c2]
        if (o == null) {
            o = SerializerEntry((primary as (KClass<*>) -> Any?).invoke(kc) as ValueSerializer?)
            val o1 = map.putIfAbsent(c2, o)
            if (o1 != null) o = o1
        }
        return (o as SerializerEntry).serializer
    }

    /**
     * Works out stream specs for binding. Already attached use cases (list1) become
     * AttachedSurface records from their current specs, new ones (list) get merged configs and
     * sorted candidate sizes, and the camera's SurfaceCombination from secondary resolves both.
     * The result merges current and resolved specs with the session type, which is Int.MAX_VALUE
     * when list is empty.
     */
    fun buildSessionConfig(
        i1: Int,
        cameraInfoInternal: CameraInfoSource,
        list: ArrayList<*>,
        list1: ArrayList<*>,
        cameraConfig: CameraSetup,
        targetFrameRate: Range<*>,
        z: Boolean,
    ): BindingResult {
        val s: String = cameraInfoInternal.getCameraId()
        val list2 = ArrayList<Any>()
        val map = LinkedHashMap<Any, Any>()
        val map1 = LinkedHashMap<Any, Any>()
        for (y1 in list1 as ArrayList<CameraUseCase>) {
            val h = y1.attachedStreamSpec
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            // Checked per attached use case, so an unset manager fails only when list1 is
            // non-empty; the new-use-case branch checks it again.
            val g0 = secondary as CameraSurfaceManager?
                ?: throw IllegalStateException("Required value was null.")
            val n1 = y1.currentConfig.inputFormat()
            val a2: Size = y1.attachedStreamSpec?.resolution
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val d2 = y1.currentConfig.colorRange()
            val f1 = g0.combinations[s] as SurfaceCombination?
            Requirements.require("No such camera id in supported combination list: $s", f1 != null)
            val l = f1!!.maxSizes(n1)
            val g2 = ConfigSource.CAPTURE_SESSION_TABLES
            val e = SurfaceSpec.DEFAULT_COLOR_RANGE
            val i2 = SurfaceSpecs.create(n1, a2, l, i1, g2, d2)
            val n2 = y1.currentConfig.inputFormat()
            val a4: Size = y1.attachedStreamSpec?.resolution!!
            val c2 = h.dynamicRange
            val list3 = SharedUseCase.captureTypesOf(y1)
            val f1b = h.options
            // Defaults when the option is absent: priority 0, the unspecified frame-rate range,
            // and a non-strict frame rate.
            val intValue = y1.currentConfig.retrieveOption(UseCaseSettings.PRIORITY, 0) as Int
            val range = y1.currentConfig.retrieveOption(UseCaseSettings.TARGET_FRAME_RATE, StreamSettings.UNSPECIFIED_RANGE) as Range<*>?
                ?: throw IllegalArgumentException("Required value was null.")
            val b2 = (y1.currentConfig.retrieveOption(UseCaseSettings.STRICT_FRAME_RATE, false) as Boolean?)!!
            val e1 = AttachedSurface(i2, n2, a4, c2, list3, f1b, intValue, range, b2)
            list2.add(e1)
            // map1 links each surface record back to its use case, so attached specs resolved
            // later can be returned under the use case; map keeps each attached use case's current
            // spec.
            map1[e1] = y1
            map[y1] = h
        }
        val pair = Pair<Map<Any, Any>, Map<Any, Any>>(map, map1)
        val map2 = pair.second as Map<Any?, Any?>
        val map3 = UseCaseSupport.computeConfigs(
            list,
            cameraConfig.retrieveOption(CameraSetup.CONFIG_FACTORY_OPTION, ConfigFactory.EMPTY) as ConfigFactory,
            (primary as CameraRepository), targetFrameRate,
        )
        val s2: String = cameraInfoInternal.getCameraId()
        val map4 = LinkedHashMap<Any?, Any?>()
        val c2: Int
        if (list.isNotEmpty()) {
            val map5 = LinkedHashMap<Any?, Any?>()
            val map6 = LinkedHashMap<Any?, Any?>()
            var rect: Rect? = null
            // A NullPointerException from the sensor rectangle is swallowed; the sorter then gets
            // a null size instead.
            try { rect = cameraInfoInternal.sensorRect() } catch (_: NullPointerException) {}
            val f1 = if (rect != null) SurfaceTransforms.sizeOf(rect) else null
            val c = SizeSorter(cameraInfoInternal, f1)
            var z1 = false
            for (y1 in list as ArrayList<CameraUseCase>) {
                val o = map3[y1] ?: throw IllegalArgumentException("Required value was null.")
                val f = o as ConfigPair
                val p2 = y1.mergeConfigs(cameraInfoInternal, f.extended, f.defaults)
                map5[p2] = y1
                map6[p2] = c.sortedSizes(p2)
                // Each preview or shared use case overwrites the flag, so only the last one in
                // list order counts: a preview with mode 2 followed by a shared one with mode 0
                // leaves false.
                if (y1 is PreviewUseCase || y1 is SharedUseCase) z1 = p2.stabilizationMode() == 2
            }
            val g0 = secondary as CameraSurfaceManager?
                ?: throw IllegalStateException("Required value was null.")
            val list3 = ArrayList<Any?>(map2.keys)
            val iterator = list.iterator()
            var z2 = false
            while (iterator.hasNext()) {
                // True as soon as any new use case requires a feature; the loop stops at the first
                // one found.
                if (UseCaseSupport.requiresFeature(iterator.next() as CameraUseCase)) { z2 = true; break }
            }
            Requirements.require("No new use cases to be bound.", !map6.isEmpty())
            val f1b = g0.combinations[s2] as SurfaceCombination?
            Requirements.require("No such camera id in supported combination list: $s2", f1b != null)
            val j2 = f1b!!.resolveSpecs(
                i1,
                list3,
                map6,
                z1,
                z2,
                z,
            )
            val a2 = j2.newSpecs
            val b2 = j2.attachedSpecs
            c2 = j2.sessionType
            // Every new use case must receive a resolved spec; a missing one throws instead of
            // being dropped.
            for (entry in map5.entries) {
                val value = entry.value
                val o = a2[entry.key] ?: throw IllegalArgumentException("Required value was null.")
                map4[value] = o
            }
            // Only attached specs whose surface record came from list1 are copied back, keyed by
            // their use case.
            for (entry in b2.entries) {
                if (map2.containsKey(entry.key)) {
                    val o = map2[entry.key] ?: throw IllegalArgumentException("Required value was null.")
                    map4[o] = entry.value
                }
            }
        } else {
            c2 = Int.MAX_VALUE
        }
        val first = pair.first as Map<Any?, Any?>
        // Later entries win in map addition, so a resolved spec for an attached use case replaces
        // its current one: with A→s1 attached and A resolved to s2, A maps to s2.
        val map5 = first + map4
        return BindingResult(map5, c2)
    }

    // Completes the response's job, discards unread content unless marked, then waits for the job.
    suspend fun awaitSession(c: Response) {
        // The response's job is completed first; its content is then drained if needed, and join
        // runs last.
        val t = JobScopes.jobOf(c.context()) as CompletableTask
        (t as TaskCore).complete()
        // A marked response keeps its unread content; for any other, the body is drained and every
        // error from that is swallowed, so join still runs.
        if (!ResponseMarks.isMarked(c)) {
            try { io.ktor.utils.io.l0_2.b(c.body()) } catch (_: Throwable) {}
        }
        (t as TaskJoiner).join()
    }

    /**
     * Kind 7 finds the nearest item offset behind the anchor (≤ 0) and ahead of it (≥ 0), skipping
     * pinned items. A velocity below the threshold picks the smaller magnitude, with a tie going
     * forward; a positive velocity picks the forward offset and a negative one the backward
     * offset. With offsets -40 and 60, a slow fling gives -40 and a fast positive one gives 60.
     */
    override fun computeSnapOffset(f1: Float): Float {
        when (kind) {
            7 -> {
                val v = primary as ListScrollState
                val k2 = v.layoutInfo().visibleItems
                val n = secondary as SnapAnchor
                val size = (k2 as Collection<*>).size
                var i1 = 0
                var f2 = Float.NEGATIVE_INFINITY
                var f3 = Float.POSITIVE_INFINITY
                val f4 = 0.0f
                while (i1 < size) {
                    val p = (k2 as List<*>)[i1] as ListItem
                    val y = p as? PinnedItem
                    if (y == null || !y.isPinned()) {
                        val a2 = ListMetrics.viewportSize(v.layoutInfo())
                        val i2 = -v.layoutInfo().beforePadding
                        val p3 = v.layoutInfo().afterPadding
                        val m = p.size
                        val l = p.offset
                        val n1 = v.layoutInfo().mainAxisExtent
                        val f5 = l.toFloat() - n.offsetFor(a2, m, i2, p3)
                        if (f5 <= 0.0f && f5 > f2) f2 = f5
                        if (f5 >= 0.0f && f5 < f3) f3 = f5
                    }
                    i1++
                }
                val density = (v.layoutState.value as ListLayoutInfo).density
                val i3 = if (Math.abs(f1) < density.toPx(SnapDefaults.VELOCITY_THRESHOLD)) 0 else if (f1 > 0.0f) 1 else 2
                if (i3 == 0) {
                    if (Math.abs(f3) <= Math.abs(f2)) f2 = f3
                } else if (i3 != 1) {
                    if (i3 != 2) f2 = 0.0f
                } else {
                    f2 = f3
                }
                // An infinite bound means no item lay on that side; 0 is returned instead.
                return if (f2 != Float.POSITIVE_INFINITY && f2 != Float.NEGATIVE_INFINITY) f2 else f4
            }
            else -> {
                // The pager branch collects the same two bounds from the page items, but here f2
                // is the forward bound and f3 the backward one.
                val v = primary as PagerController
                val n1 = v.layout().anchor
                val a2 = v.layout().items
                val size = a2.size
                var i1 = 0
                var f2 = Float.POSITIVE_INFINITY
                var f3 = Float.NEGATIVE_INFINITY
                val f4 = 0.0f
                while (i1 < size) {
                    val e = a2[i1] as PageItem
                    val a4 = PageMetrics.viewportSize(v.layout())
                    val i2 = -v.layout().beforePadding
                    val d3 = v.layout().afterPadding
                    val b2 = v.layout().itemSize
                    val j1 = e.offset
                    v.pageCount()
                    val f5 = j1.toFloat() - n1.offsetFor(a4, b2, i2, d3)
                    if (f5 <= 0.0f && f5 > f3) f3 = f5
                    if (f5 >= 0.0f && f5 < f2) f2 = f5
                    i1++
                }
                // A missing side borrows the other: if the only offset is 30, both bounds become
                // 30.
                if (f3 == Float.NEGATIVE_INFINITY) f3 = f2
                if (f2 == Float.POSITIVE_INFINITY) f2 = f3
                // At the last page, a forward fling zeroes both bounds and any other fling zeroes
                // only the forward bound.
                if (!v.canMoveForward()) {
                    if (PagerDirections.movesForward(v, f1)) { f3 = 0.0f; f2 = 0.0f } else f2 = 0.0f
                }
                // At the first page the backward bound is always zeroed, and the forward one too
                // unless the fling moves forward.
                if (!v.canMoveBackward()) {
                    val b2 = PagerDirections.movesForward(v, f1)
                    f3 = 0.0f
                    if (!b2) f2 = 0.0f
                }
                val floatValue = f3
                val floatValue1 = f2
                // The snap function in secondary receives the velocity and both bounds and chooses
                // the final offset.
                val floatValue2 = ((secondary as (Float, Float, Float) -> Any?).invoke(f1, floatValue, floatValue1) as Number).toFloat()
                // An unexpected choice only produces a warning; the value is still returned unless
                // it is infinite.
                if (floatValue2 != floatValue && floatValue2 != floatValue1 && floatValue2 != 0.0f) {
                    Warnings.report("Final Snapping Offset Should Be one of $floatValue, $floatValue1 or 0.0")
                }
                return if (floatValue2 != Float.POSITIVE_INFINITY && floatValue2 != Float.NEGATIVE_INFINITY) floatValue2 else f4
            }
        }
    }

    /**
     * The marker name comes from primary and the directory from the store in secondary; an
     * IOException is logged under the crash tag instead of being thrown.
     */
    fun createMarkerFile() {
        val s = primary as String
        try {
            val c = secondary as CrashFileStore
            File(c.rootDir as File, s).createNewFile()
        } catch (e1: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $s", e1)
        }
    }

    /**
     * With true, the data-collection token task is completed and sending continues after primary's
     * task succeeds, on the common executor. With false, crash files matching the controller's
     * filter and all files in the reports, priority and native directories are deleted, the unsent
     * check is completed, and an already finished task with null is returned.
     */
    override fun sendCachedCrashReports(o: Any?): TaskImpl {
        val b2 = o as Boolean
        val l = secondary as CrashController
        if (b2) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            val booleanValue = b2
            val b = l.dataCollection
            if (!booleanValue) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (b.tokenSource as TaskSource).setResult(null)
            return (primary as AsyncResult).thenOnSuccess(l.executors.common, SendContinuation(this))
        }
        if (Log.isLoggable("FirebaseCrashlytics", 2)) Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
        val g = l.fileStore
        val r = CrashController.crashFileFilter
        for (file in CrashFileStore.safeList((g.rootDir as File).listFiles(r)) as List<File>) file.delete()
        val b = ((l.reportManager.store) as ReportStore).files
        ReportStore.deleteAll(CrashFileStore.safeList((b.reportsDir as File).listFiles()))
        ReportStore.deleteAll(CrashFileStore.safeList((b.priorityDir as File).listFiles()))
        ReportStore.deleteAll(CrashFileStore.safeList((b.nativeDir as File).listFiles()))
        l.unsentCheck.setResult(null)
        return TaskResults.forValue(null)
    }

    fun dumpLoaders(s: String, writer: PrintWriter) {
        val b2 = (secondary as LoaderStore).loaders
        if (b2.size() > 0) {
            writer.print(s)
            writer.println("Loaders:")
            if (b2.size() > 0) {
                if (b2.valueAt(0) != null) throw ClassCastException()
                writer.print(s)
                writer.print("  #")
                writer.print(b2.keyAt(0))
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    // Runs the request, hands the response to the block and always releases the response afterwards.
    suspend fun retryUntilSuccess(p: suspend (Response) -> Any?): Any? {
        try {
            val response = executeRequest()
            val result = try {
                p(response)
            } catch (e2: Throwable) {
                awaitSession(response)
                throw e2
            }
            awaitSession(response)
            return result
        } catch (e1: CancellationException) {
            throw CancellationUnwrapper.unwrap(e1)
        }
    }

    /**
     * The template is copied so executing never alters the stored builder. The saved call's
     * response is taken before the original is released, and only the original goes through
     * awaitSession.
     */
    suspend fun uploadAndAwait(): Response {
        try {
            val c1 = RequestBuilder()
            c1.copyFrom(primary as RequestBuilder)
            val b = secondary as Client
            val f = b.execute(c1) as Call
            val saved = Saving.save(f) as Call
            val response = saved.response()
            val original = f.response()
            awaitSession(original)
            return response
        } catch (e1: CancellationException) {
            throw CancellationUnwrapper.unwrap(e1)
        }
    }

    suspend fun executeRequest(): Response {
        try {
            val c1 = RequestBuilder()
            c1.copyFrom(primary as RequestBuilder)
            val a2 = ResponseMarks.KEY
            // The copy is tagged with ResponseMarks.KEY, the attribute awaitSession's mark check
            // looks at.
            c1.attributes.put(ResponseMarks.KEY, Unit)
            val b = secondary as Client
            return (b.execute(c1) as Call).response()
        } catch (e1: CancellationException) {
            throw CancellationUnwrapper.unwrap(e1)
        }
    }

    /**
     * Caches factory results per class and per list of type arguments, and keeps failures as
     * Result.failure, so a throwing factory is not rerun for the same key. Kind 0 holds each
     * class's table through a soft reference; every other kind holds it strongly in a map.
     */
    fun resolveCached(kc: KClass<*>, list: ArrayList<KType>): Result<ValueSerializer?> {
        if (kind == 0) {
            val o = (secondary as SerializerClassValue).get(kc.java)
            val v0 = o as SoftCacheEntry
            var o1: Any? = v0.reference.get()
            if (o1 == null) {
                // Double-checked under the entry's lock: if the collector cleared the table,
                // exactly one thread installs a new one and the others reuse it.
                synchronized(v0) {
                    o1 = v0.reference.get()
                    if (o1 == null) {
                        o1 = ParametrizedCache()
                        v0.reference = SoftReference(o1)
                    }
                }
            }
            val a1 = o1 as ParametrizedCache
            val list1 = list.map { TypeKey(it) }
            val a2 = a1.entries
            var o3 = a2[list1]
            if (o3 == null) {
                val o4: Result<ValueSerializer?> = try {
                    Result.success((primary as (KClass<*>, List<KType>) -> Any?).invoke(kc, list) as ValueSerializer?)
                } catch (e1: Throwable) {
                    Result.failure(e1)
                }
                // putIfAbsent keeps the first stored result when threads race, and every caller
                // returns that one.
                o3 = a2.putIfAbsent(list1, o4) ?: o4
            }
            return o3 as Result<ValueSerializer?>
        }
        val map = secondary as ConcurrentHashMap<Any, Any>
        val c2 = kc.java
        var o = map[c2]
        if (o == null) {
            o = ParametrizedCache()
            val o1 = map.putIfAbsent(c2, o)
            if (o1 != null) o = o1
        }
        val a1 = o as ParametrizedCache
        val list1 = list.map { TypeKey(it) }
        val a2 = a1.entries
        var o1 = a2[list1]
        if (o1 == null) {
            val o3: Result<ValueSerializer?> = try {
                Result.success((primary as (KClass<*>, List<KType>) -> Any?).invoke(kc, list) as ValueSerializer?)
            } catch (e1: Throwable) {
                Result.failure(e1)
            }
            o1 = a2.putIfAbsent(list1, o3)
            if (o1 == null) o1 = o3
        }
        return o1 as Result<ValueSerializer?>
    }

    /**
     * Evaluates the request inside the request's own context, with this instance as the holder of
     * the engine.
     */
    override suspend fun run(h1: ScriptRequest): Any? =
        JobScopes.runIn(h1.context()) { awaitResult(this@MixedDispatcher, h1) }

    override fun toString(): String {
        return when (kind) {
            16 -> "HttpStatement[${(primary as RequestBuilder).url}]"
            26 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                // Kind 26 prints something like "LoaderManager{1a2b3c in MainScreen{4d5e6f}}",
                // using identity hashes in hex.
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                val y = primary as androidx.lifecycle.y_2?
                if (y == null) {
                    builder.append("null")
                } else {
                    var simpleName = y.javaClass.simpleName
                    // Anonymous classes have an empty simple name, so the text after the last dot
                    // of the full name is used, e.g. "pkg.Main$1" gives "Main$1".
                    if (simpleName.isEmpty()) {
                        simpleName = y.javaClass.name
                        val lastIndexOf = simpleName.lastIndexOf('.')
                        if (lastIndexOf > 0) simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                    builder.append(simpleName)
                    builder.append('{')
                    builder.append(Integer.toHexString(System.identityHashCode(y)))
                }
                builder.append("}}").toString()
            }
            else -> super.toString()
        }
    }

    override fun onError(e1: Throwable) {
        // A cancellation for target value 2 is logged only at debug level; every other failure is
        // a warning that names the target.
        val f1 = (primary as OutConfig).targets
        if (f1 == 2 && e1 is CancellationException) {
            Logs.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
        } else {
            Logs.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ${CameraUtils.targetsName(f1)}", e1)
        }
    }

    companion object {
        /**
         * The owner must also implement ViewModelStoreOwner, or the cast throws before any store
         * is read.
         */
        @JvmStatic
        fun forViewModelStore(y: androidx.lifecycle.y_2): MixedDispatcher =
            MixedDispatcher(y, (y as ViewModelStoreOwner).viewModelStore)

        // Evaluates the script; failures other than cancellation and script errors are wrapped.
        @JvmStatic
        suspend fun awaitResult(q: MixedDispatcher, h1: ScriptRequest): ScriptValue {
            try {
                val l = q.primary as ScriptEngine
                return l.evaluate(h1) as ScriptValue
            } catch (e2: CancellationException) {
                // Cancellation is rethrown unchanged so that it still propagates as cancellation
                // and is not turned into a script error.
                throw e2
            } catch (e2: ScriptException) {
                throw e2
            } catch (e1: Throwable) {
                // Any other failure becomes a ScriptException with code 2, keeping the original as
                // its cause.
                throw ScriptException("Kotlin exception occurred during JS code evaluation", e1, 2)
            }
        }
    }
}
