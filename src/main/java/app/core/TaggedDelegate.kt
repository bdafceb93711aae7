/*
 * One class serves many unrelated interfaces by keeping a single delegate object, chosen by the
 * constructor, and casting it to whatever type each method expects. Each constructor fixes kind
 * and either stores or builds the delegate, so a method works only on an instance whose
 * constructor stored a matching delegate type. Groups of methods share one delegate: the fling
 * methods use an estimator, the context-map methods a per-thread map, the image methods a reader
 * handle, the content methods a platform builder. After construction, kind is read only by
 * onSuccess and onFailure. The companion holds two stateless helpers.
 */
package app.core

import android.content.ClipData
import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

import adapters.CompositeHolder
import adapters.ListenerBridge
import adapters.ViewTask

import animation.AnimationProvider
import animation.AnimationSet
import animation.AnimationStates
import animation.DecaySpec
import animation.FloatSpec
import animation.SpringFloatSpec
import animation.VectorValue
import animation.VectorizedSpec

import api.ApiHandle
import api.ListenerTag
import api.RemoteOperation

import apiclient.ApiClient
import apiclient.ApiRequest
import apiclient.ResultCallbackStub
import apiclient.ServiceClient
import apiclient.ServiceProxy

import batching.TaskBatcher

import binder.ParcelHelper
import binder.ProxyBase

import boundary.BoundaryConverter

import callbacks.Waiter

import camera.ImageFrame
import camera.ImageReaderHandle
import camera.WrappedImageFrame

import com.google.android.gms.common.internal.a_2
import com.google.android.gms.location.LocationResult
import com.google.firebase.messaging.y_2

import content.ContentBuilder
import content.ContentInfoWrapper
import content.HoverRunnable

import contentcalls.ContentInfoCalls

import errors.Failures

import fling.FlingConstants
import fling.FlingEstimator
import fling.ScrollFriction
import fling.SplineTable

import futurechain.FutureCallbackHandler
import futurechain.FutureChainImpl

import futures.FutureResolver
import futures.ResultCompleter

import gmsbase.Checks
import gmsbase.ServiceHandle
import gmsbase.ServiceHandleProxy

import http.HttpLogging

import imageinfo.ImageInfoWrapper

import imagemeta.ImageMetadata

import imaging.ImageAvailableListener
import imaging.ImageSource
import imaging.TagSet

import inject.InstanceHolder

import jobs.JobResult
import jobs.JobRunnable

import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.LinkedList
import java.util.concurrent.Executor

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import listeners.CurrentLocationListener

import listening.NotifyCallback

import location.LocationClient

import logging.LineLogger

import logs.LogFactory
import logs.NamedLogger

import logsupport.ClassContextManager
import logsupport.LogReport
import logsupport.LogUtil
import logsupport.MapThreadLocal

import mdc.ContextMapStore

import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import pending.PendingQueue

import popup.ItemHoverListener

import primitives.LongArrayList

import providers.ValueProvider

import scrolling.ScrollContext

import snapping.AnimationOutcome
import snapping.ApproachAnimator
import snapping.ApproachContinuation
import snapping.SnapAnimations

import steps.StepCallback

import taskutil.Guards
import taskutil.TaskHelpers

import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskSource

import transport.ContextFactory

import units.ScreenDensity

import uptime.UptimeClock

import walltime.WallClock

class TaggedDelegate : RemoteOperation, FutureCallbackHandler, AnimationProvider, AnimationSet, VectorizedSpec,
    ValueProvider, ImageSource, ContentBuilder, NotifyCallback, LineLogger, ContextMapStore, ItemHoverListener,
    FutureResolver, ApproachAnimator, ApiHandle, SuccessListener, TaskContinuation {

    /**
     * Set once by each constructor; after construction only onSuccess and onFailure branch on it,
     * and both treat 2 differently from every other value.
     */
    @JvmField
    val kind: Int

    /**
     * The single backing object that every interface method casts to its expected type; calling a
     * method on an instance built with another delegate type throws ClassCastException.
     */
    @JvmField
    var delegate: Any? = null

    constructor(client: ApiClient?, request: ApiRequest?) {
        kind = 1
        delegate = request
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(batcher: TaskBatcher?, first: Int, second: Int) {
        kind = 29
        delegate = batcher
    }

    /**
     * Value 20 installs the per-thread map holder used by the context-map methods, 25 leaves the
     * delegate null, and any other value looks up a logger named after HttpLogging.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                ThreadLocal<Any?>()
                delegate = MapThreadLocal()
            }
            25 -> {
            }
            else -> {
                val name = HttpLogging::class.java.name
                val logger = LogFactory.provider().loggerFactory().getLogger(name)
                if (LogFactory.detectNameMismatch) {
                    // Find the class that requested the logger from the call stack
                    var manager = LogUtil.contextManager
                    var caller: Class<*>? = null
                    // Creates the stack-inspecting manager at most once; if creation throws
                    // SecurityException the manager stays null but the created flag is still set,
                    // so creation is not retried and the caller check is skipped.
                    if (manager == null && !LogUtil.contextManagerCreated) {
                        try {
                            manager = ClassContextManager()
                        } catch (e: SecurityException) {
                        }
                        LogUtil.contextManager = manager
                        LogUtil.contextManagerCreated = true
                    }
                    if (manager != null) {
                        val classContext = manager.getClassContext()
                        val utilName = LogUtil::class.java.name
                        var index = 0
                        // Scans for the LogUtil frame and takes the frame two positions further on
                        // as the requesting class, e.g. frames [X, LogUtil, Y, Z] stop the index
                        // at 1 and give Z at 3; a missing LogUtil frame or fewer than two frames
                        // after it throws.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        caller = classContext[index + 2]
                    }
                    // A mismatch is reported only when the caller is neither HttpLogging nor a
                    // supertype of it.
                    if (caller != null && !caller.isAssignableFrom(HttpLogging::class.java)) {
                        LogReport.report("Detected logger name mismatch. Given name: \"" + logger.name
                                + "\"; computed name: \"" + caller.name + "\".")
                        LogReport.report("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                delegate = logger
            }
        }
    }

    constructor(density: ScreenDensity?) {
        kind = 4
        // The estimator built from the shared scroll friction and this density is what getValueAt,
        // getInterpolatedValue, decayValueAt and decayDurationNanos all read.
        delegate = FlingEstimator(ScrollFriction.value, density)
    }

    constructor(context: Context) {
        kind = 6
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The marker sits in the no-backup directory, which platform backups leave out, so
        // existing preferences without it signal a restore; createNewFile returns false if the
        // file appeared in the meantime, and then nothing is cleared.
        if (!file.exists()) {
            try {
                // A freshly created marker file means the data was restored from a backup
                if (file.createNewFile()) {
                    // The emptiness check and the clear both lock on this instance, and commit
                    // writes synchronously, so the cleared state is stored before the constructor
                    // returns.
                    val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) { sharedPreferences.edit().clear().commit() }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
                // the tag; the preferences stay untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(values: LongArray?) {
        kind = 0
        val list: LongArrayList
        if (values != null) {
            // Copies the input first so later changes to the caller's array cannot reach the list.
            val copy = Arrays.copyOf(values, values.size)
            list = LongArrayList(copy.size)
            val start = list.size
            if (start < 0) {
                Failures.indexOutOfBounds("")
            }
            // Inserts at position start: the backing array grows to the larger of the required
            // length and one and a half times its current length, e.g. length 10 and 12 required
            // gives 15, then elements from start to size move right by the inserted count before
            // the copy fills the gap.
            if (copy.size != 0) {
                // Grow the backing array, shift the tail and insert the copied values
                val required = copy.size + start
                val content = list.content
                if (content.size < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val end = list.size
                if (start != end) {
                    target.copyInto(target, copy.size + start, start, end)
                }
                copy.copyInto(target, start, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongArrayList(16)
        }
        delegate = list
    }

    constructor(data: ClipData, source: Int) {
        kind = 14
        // build, setLinkUri, setFlags and setExtras all act on this platform ContentInfo builder
        // for the given clip and source.
        delegate = ContentInfoCalls.newBuilder(data, source)
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: VectorValue?) {
        kind = 8
        // Without a visibility threshold the spec falls back to a kind-7 instance whose float
        // spring uses a fixed 0.01 threshold.
        val animations: AnimationSet = if (visibilityThreshold != null) CompositeHolder(dampingRatio, stiffness, visibilityThreshold) else TaggedDelegate(dampingRatio, stiffness)
        delegate = y_2(animations)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 7
        // get(index) returns this one spec whatever index is passed.
        delegate = SpringFloatSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Each call builds a new ContextFactory from the Context in the instance holder plus fresh
     * wall and uptime clocks, so nothing is reused between calls.
     */
    override fun get(): Any {
        val context = (delegate as InstanceHolder).instance as Context
        val wallClock = WallClock(14)
        val uptimeClock = UptimeClock(14)
        return ContextFactory(context, wallClock, uptimeClock, 13)
    }

    override fun get(index: Int): FloatSpec {
        return delegate as SpringFloatSpec
    }

    private fun ignoreError(e: Throwable?) {}

    /**
     * Returns where the fling comes to rest: distance = exp(rate / (rate - 1) * deceleration) *
     * friction * physical coefficient, signed by the velocity and added to the start, so a
     * negative velocity lands that same distance below initialValue.
     */
    override fun getValueAt(initialValue: Float, initialVelocity: Float): Float {
        val estimator = delegate as FlingEstimator
        val deceleration = estimator.splineDeceleration(initialVelocity)
        val rate = FlingConstants.decelerationRate
        val scale = estimator.friction * estimator.physicalCoefficient
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun copyContextMap(): Map<*, *>? {
        // Hands back a HashMap copy of the calling thread's map so the caller can change it
        // without touching the stored one; null when this thread has none.
        val map = (delegate as MapThreadLocal).get() as Map<*, *>?
        if (map != null) {
            return HashMap<Any?, Any?>(map)
        }
        return null
    }

    /**
     * Converts nanoseconds to whole milliseconds and reads the spline velocity coefficient at
     * progress time/duration, e.g. 150,000,000 ns with a 300 ms duration gives 0.5, while a
     * non-positive duration uses 1; the coefficient times distance/duration times 1000 gives units
     * per second, signed by the fling's initial velocity.
     */
    override fun getInterpolatedValue(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (delegate as FlingEstimator).flingInfo(initialVelocity)
        val duration = info.duration
        val coefficient = SplineTable.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f
    }

    override fun imageFormat(): Int {
        return (delegate as ImageReaderHandle).imageFormat()
    }

    override fun acquireNextImage(): ImageFrame? {
        // Null when the reader has no image, otherwise the frame wrapped by wrapImage.
        return wrapImage((delegate as ImageReaderHandle).acquireNextImage())
    }

    fun hideKeyboard() {
        // Does nothing for a null view; hiding uses the view's window token with no flags.
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The result is stored before any waiter is notified, so each waiter, woken in list order, can
     * read it; the list is then emptied and current reset so later waiters start fresh.
     */
    fun deliverResult(result: JobResult?) {
        val queue = delegate as PendingQueue
        queue.value = result
        val iterator = (queue.waiters as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as Waiter).notifyReady()
        }
        (queue.waiters as LinkedList<*>).clear()
        queue.current = null
    }

    fun showKeyboard() {
        val view = delegate as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            // Falls back to the root's content view when nothing in the window has focus.
            if (focused == null) {
                focused = view.rootView.findViewById(android.R.id.content)
            }
            // The show step is posted rather than run at once, and only when the target's window
            // has focus; otherwise nothing happens.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(ViewTask(focused, 17))
            }
        }
    }

    override fun isInfinite(): Boolean {
        delegate as y_2
        return false
    }

    /**
     * Writes a one-way binder call in the field order the remote side reads: interface token, a
     * callback binder around the task source, the request parcelable and a null binder, sent as
     * transaction 2; the outcome comes back through that callback, not as a return value.
     */
    override fun accept(client: Any?, completion: Any?) {
        val gmsClient: a_2 = client as ServiceClient
        val taskSource = completion as TaskSource
        val callback = ResultCallbackStub(taskSource, 1)
        val proxy: ProxyBase = gmsClient.p() as ServiceProxy
        val request = delegate as ApiRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, request)
        parcel.writeStrongBinder(null)
        proxy.transactOneway(parcel, 2)
    }

    override fun durationNanos(initialValue: VectorValue?, targetValue: VectorValue?, initialVelocity: VectorValue?): Long {
        return (delegate as y_2).b(initialValue, targetValue, initialVelocity)
    }

    override fun build(): ContentInfoWrapper {
        // Builds the platform ContentInfo and wraps it twice before returning it.
        return ContentInfoWrapper(CompositeHolder((delegate as ContentInfo.Builder).build()))
    }

    /**
     * Kind 2 only accepts the result; every other kind runs the held job once the result arrives.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                result as Void?
            }
            else -> {
                result as Void?
                (delegate as JobRunnable).run()
            }
        }
    }

    /**
     * Empties the calling thread's map and then drops its thread-local entry; a thread with no map
     * is left as it is.
     */
    override fun clear() {
        val local = delegate as MapThreadLocal
        val map = local.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            local.remove()
        }
    }

    override fun close() {
        (delegate as ImageReaderHandle).close()
    }

    /**
     * Sends transaction 2 with no reply parcel and flag 1, the one-way flag; the request parcel is
     * recycled even if transact throws, and RemoteException is swallowed so an unreachable remote
     * does not fail the caller.
     */
    override fun signalRemote() {
        val handle = delegate as ServiceHandle
        try {
            val proxy: ProxyBase = handle as ServiceHandleProxy
            val parcel = proxy.obtainData()
            try {
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
        }
    }

    override fun endVelocity(initialValue: VectorValue?, targetValue: VectorValue?, initialVelocity: VectorValue?): VectorValue? {
        return (delegate as y_2).e(initialValue, targetValue, initialVelocity)
    }

    override fun acquireLatestImage(): ImageFrame? {
        return wrapImage((delegate as ImageReaderHandle).acquireLatestImage())
    }

    override fun maxImages(): Int {
        return (delegate as ImageReaderHandle).maxImages()
    }

    override fun getHeight(): Int {
        return (delegate as ImageReaderHandle).height
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryConverter.convert(StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    }

    override fun getSurface(): Surface? {
        return (delegate as ImageReaderHandle).surface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryConverter.convert(WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getWidth(): Int {
        return (delegate as ImageReaderHandle).width
    }

    override fun clearImageListener() {
        (delegate as ImageReaderHandle).clearImageListener()
    }

    /**
     * Guards.checkState rejects a second completer, so each chain accepts exactly one; the
     * returned string only labels the chain.
     */
    override fun attachCompleter(completer: ResultCompleter?): Any {
        val chain = delegate as FutureChainImpl
        Guards.checkState("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: VectorValue?, targetValue: VectorValue?, initialVelocity: VectorValue?): VectorValue? {
        return (delegate as y_2).k(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun log(message: String) {
        (delegate as NamedLogger).info(message)
    }

    override fun then(result: Any?): PendingTask {
        delegate as TaskBatcher
        val list = result as List<*>?
        return TaskHelpers.whenAll(list)
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: VectorValue?, targetValue: VectorValue?, initialVelocity: VectorValue?): VectorValue? {
        return (delegate as y_2).n(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Position at a play time: milliseconds over the fling duration give progress (1 when the
     * duration is not positive), the spline distance coefficient at that progress scales the
     * signed total distance, and the start value is added.
     */
    override fun decayValueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (delegate as FlingEstimator).flingInfo(initialVelocity)
        val duration = info.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * SplineTable.at(progress).distanceCoefficient + initialValue
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Cancels every pending hover action, then looks for the hovered menu among the shown menus by
     * identity; e.g. with shown [A, B, C], hovering in B passes C to the scheduled runnable and
     * hovering in C passes null, while a menu that is not shown schedules nothing.
     */
    override fun onItemHoverEnter(menu: MenuModel?, item: MenuEntry?) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < shownMenus.size) shownMenus[index] as ShownMenuInfo else null
        // Using the menu as the message token is what lets onItemHoverExit cancel just this menu's
        // pending action after the 200 ms delay.
        handler.postAtTime(HoverRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun setImageListener(listener: ImageAvailableListener?, executor: Executor?) {
        (delegate as ImageReaderHandle).setImageListener(ListenerBridge(6, this, listener), executor)
    }

    /**
     * Completes the task with the last location in the result, or null for an empty list, before
     * unregistering; removal uses the "GetCurrentLocation" tag and a fresh task source whose
     * outcome is not observed, and a RemoteException there is ignored because the result has
     * already been set.
     */
    override fun notifyListener(listener: CurrentLocationListener) {
        val result = delegate as LocationResult
        val taskSource = listener.taskSource as TaskSource
        val locations = result.c
        var size = locations.size
        val location: Location?
        if (size == 0) {
            location = null
        } else {
            size--
            location = locations[size] as Location?
        }
        taskSource.setResult(location)
        try {
            val client = listener.client as LocationClient
            Checks.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty")
            client.removeListener(ListenerTag(listener, "GetCurrentLocation"), false, TaskSource())
        } catch (e: RemoteException) {
        }
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras(delegate as ContentInfo.Builder, extras)
    }

    override fun setContextMap(map: Map<*, *>?) {
        // Stores a copy so later edits to the caller's map do not reach the thread's stored map;
        // null stores null.
        val copy = if (map != null) HashMap<Any?, Any?>(map) else null
        (delegate as MapThreadLocal).set(copy)
    }

    override fun supportedFeatures(): Array<String?>? {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun onItemHoverExit(menu: MenuModel?, item: MenuItem?) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Offset and velocity must both be non-null or the !! throws. The decay starts from 0 with the
     * given velocity; COROUTINE_SUSPENDED is returned untouched so the suspended caller resumes
     * later, and any other value is the finished outcome.
     */
    override fun approach(scope: ScrollContext?, offset: Float?, velocity: Float?, onStep: StepCallback?, continuation: ApproachContinuation?): Any? {
        val outcome: Any? = SnapAnimations.animateDecay(scope, offset!!.toFloat(), AnimationStates.create(0.0f, velocity!!.toFloat(), 28), delegate as DecaySpec, onStep, continuation)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome as AnimationOutcome?
    }

    /**
     * Kind 2 closes the held image frame so it is released when the work fails; other kinds ignore
     * failures.
     */
    override fun onFailure(error: Throwable?) {
        when (kind) {
            2 -> (delegate as ImageFrame).close()
            else -> return
        }
    }

    /**
     * Duration is exp(deceleration / (rate - 1)) seconds, multiplied by 1000 and truncated to
     * whole milliseconds before scaling to nanoseconds, e.g. 0.4567 s becomes 456 ms and then
     * 456,000,000 ns.
     */
    override fun decayDurationNanos(initialVelocity: Float): Long {
        return (Math.exp((delegate as FlingEstimator).splineDeceleration(initialVelocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    companion object {
        @JvmStatic
        fun wrapImage(image: ImageFrame?): WrappedImageFrame? {
            if (image == null) {
                return null
            }
            val tags = TagSet.empty
            return WrappedImageFrame(image, Size(image.width, image.height),
                ImageInfoWrapper(ImageMetadata(null, tags, image.imageInfo().timestamp())))
        }

        @JvmStatic
        fun buildKey(first: String?, second: String?): String {
            return "$first|T|$second|*"
        }
    }

}
