package com.sytenix.geotriggers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerMonitor
import com.sytenix.internal.jni.CoreGeotriggerMonitorNotificationCallbackListener
import com.sytenix.internal.jni.CoreGeotriggerMonitorStatusChangedCallbackListener
import com.sytenix.internal.jni.CoreWarningChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import java.util.concurrent.CancellationException

/**
 * Geotrigger monitors report geotriggers when specific conditions are met. Use a
 * Geotrigger to create a GeotriggerMonitor. To start reporting notifications, use the start() method. To stop
 * monitoring, use the stop() method.
 */
public class GeotriggerMonitor internal constructor(
    internal val coreGeotriggerMonitor: CoreGeotriggerMonitor,
    addToCache: Boolean
) {

    /**
     * Wraps a new core monitor and caches it, so later conversions of the same core monitor return
     * this instance; the given geotrigger is kept so the getter needs no conversion.
     */
    public constructor(geotrigger: Geotrigger) : this(CoreGeotriggerMonitor(geotrigger.coreGeotrigger), true) {
        _geotrigger = geotrigger
    }

    /**
     * Null when built from an existing core monitor; filled on the first read of geotrigger.
     */
    private var _geotrigger: Geotrigger? = null

    /**
     * The [Geotrigger] that this geotrigger monitor evaluates.
     */
    public val geotrigger: Geotrigger
        get() = _geotrigger ?: Geotrigger.Factory.convertToPublic(coreGeotriggerMonitor.geotrigger)!!.also {
            _geotrigger = it
        }

    /**
     * Seeded from the core status so collectors get the current value before any status callback
     * fires.
     */
    private val _status = MutableStateFlow(GeotriggerMonitorStatus.Factory.convertToPublic(coreGeotriggerMonitor.status))

    /**
     * Holds the current status of the geotrigger monitor.
     */
    public val status: StateFlow<GeotriggerMonitorStatus> = _status.asStateFlow()

    private val statusChangedCallbackListener = CoreGeotriggerMonitorStatusChangedCallbackListener { coreStatus ->
        _status.value = GeotriggerMonitorStatus.Factory.convertToPublic(coreStatus)
    }

    private val _warning = MutableStateFlow<Throwable?>(coreGeotriggerMonitor.warning?.convertToPublic())

    /**
     * Holds information about the warning of the geotrigger monitor, or null if there is none.
     */
    public val warning: StateFlow<Throwable?> = _warning.asStateFlow()

    private val warningChangedCallbackListener = CoreWarningChangedCallbackListener { coreWarning ->
        _warning.value = coreWarning?.convertToPublic()
    }

    /**
     * Notifications are delivered only to active collectors and are not replayed. With DROP_OLDEST, tryEmit
     * never suspends and always succeeds, so the core callback is never blocked.
     */
    private val _notifications =
        MutableSharedFlow<GeotriggerNotificationInfo>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits [GeotriggerNotificationInfo] notifications reported by the geotrigger monitor.
     */
    public val notifications: SharedFlow<GeotriggerNotificationInfo> = _notifications.asSharedFlow()

    private val notificationsCallbackListener =
        CoreGeotriggerMonitorNotificationCallbackListener { coreGeotriggerNotificationInfo ->
            val geotriggerNotificationInfo: GeotriggerNotificationInfo =
                GeotriggerNotificationInfo.Factory.convertToPublic(coreGeotriggerNotificationInfo)!!

            // The result is not checked because, with DROP_OLDEST, emitting always succeeds.
            _notifications.tryEmit(geotriggerNotificationInfo)
        }

    /**
     * This block comes after all property initializers, so the listeners are already set when they
     * are registered. Moving it above them would register nulls.
     */
    init {
        // Registering before the callbacks are set means a callback that converts this core
        // monitor finds this instance rather than making a second wrapper.
        if (addToCache) Factory.cache(coreGeotriggerMonitor, this)
        coreGeotriggerMonitor.setStatusChangedCallback(statusChangedCallbackListener)
        coreGeotriggerMonitor.setWarningChangedCallback(warningChangedCallbackListener)
        coreGeotriggerMonitor.setGeotriggerNotificationEventCallback(notificationsCallbackListener)
    }

    /**
     * Start the geotrigger monitor.
     */
    public suspend fun start(): Result<Unit> {
        // runCatching also catches the CancellationException thrown when the calling coroutine is
        // cancelled, so the check below is needed.
        val result: Result<Unit> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreGeotriggerMonitor.startAsync())!!.await()
        }
        // cancellation is passed on to the caller instead of being returned as a failure
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Stop the geotrigger monitor.
     */
    public fun stop(): Unit = coreGeotriggerMonitor.stop()

    /**
     * Keeps one wrapper per core monitor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGeotriggerMonitor, GeotriggerMonitor>(::GeotriggerMonitor)
}
