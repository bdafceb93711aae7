/*
 * Runs one of four suspend tasks, chosen by which constructor built the object; each constructor
 * fills only the fields its mode reads, and every other lateinit field stays unset. Mode 0 shares
 * one deferred load per key through a mutex-guarded map. Mode 1 runs drag detection and signals
 * cancellation to the drag handler. Mode 2 builds a session start event from installation,
 * subscriber and settings data, then sends it. The last mode passes events from a source into a
 * collector. Reading a field that belongs to another mode throws, because it was never
 * initialized.
 */
package app.call

import android.util.Log
import app.cache.KeyedDeferredCache
import app.drag.DragCallback
import app.drag.DragCancel
import app.drag.DragGestureBlock
import app.drag.DragHandler
import app.drag.detectDrags
import app.events.EventCollector
import app.events.EventSource
import app.gesture.GestureSettings
import app.motion.MotionListener
import app.pointer.PointerReceiver
import app.screen.ScreenHandler
import app.sessions.CollectionState
import app.sessions.CollectionStatus
import app.sessions.InstallationInfo
import app.sessions.SessionData
import app.sessions.SessionDetails
import app.sessions.SessionEventFactory
import app.sessions.SessionPublisher
import app.sessions.SessionStartEvent
import app.subscribers.SubscriberKind
import app.subscribers.SubscriberRegistry
import app.tracking.MotionTracker
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/**
 * Suspend block with four modes: a keyed, shared deferred load (0), drag gesture handling (1),
 * logging of a session start event (2) and collecting events into handlers (3).
 */
public class SessionStartContinuation private constructor(
  private val mode: Int,
) : suspend (CoroutineScope) -> Any? {

  /**
   * Set only by the three-argument constructor and read only in mode 0; the key may be null and is
   * still used as a map key.
   */
  private lateinit var cache: KeyedDeferredCache
  private var key: Any? = null
  private lateinit var block: suspend () -> Any?

  private lateinit var pointerReceiver: PointerReceiver
  /**
   * Set only by the seven-argument constructor and read only in mode 1.
   */
  private lateinit var dragHandler: DragHandler
  private lateinit var gestureSettings: GestureSettings
  private lateinit var motionTracker: MotionTracker
  private lateinit var firstCallback: DragCallback
  private lateinit var secondCallback: DragCallback
  private lateinit var motionListener: MotionListener

  /**
   * Set only by the two-argument constructor and read only in mode 2.
   */
  private lateinit var publisher: SessionPublisher
  private lateinit var sessionDetails: SessionDetails

  /**
   * Set only by the eight-argument constructor and read only in the last mode.
   */
  private lateinit var eventSource: EventSource
  private lateinit var screenHandler: ScreenHandler
  private lateinit var handler: (Any?) -> Unit
  private lateinit var action: () -> Unit
  private lateinit var secondAction: () -> Unit
  private lateinit var secondHandler: (Any?) -> Unit
  private lateinit var thirdHandler: (Any?) -> Unit
  private lateinit var thirdAction: () -> Unit

  public constructor(cache: KeyedDeferredCache, key: Any?, block: suspend () -> Any?) : this(0) {
    this.cache = cache
    this.key = key
    this.block = block
  }

  public constructor(publisher: SessionPublisher, sessionDetails: SessionDetails) : this(2) {
    this.publisher = publisher
    this.sessionDetails = sessionDetails
  }

  public constructor(
    eventSource: EventSource,
    screenHandler: ScreenHandler,
    handler: (Any?) -> Unit,
    action: () -> Unit,
    secondAction: () -> Unit,
    secondHandler: (Any?) -> Unit,
    thirdHandler: (Any?) -> Unit,
    thirdAction: () -> Unit,
  ) : this(3) {
    this.eventSource = eventSource
    this.screenHandler = screenHandler
    this.handler = handler
    this.action = action
    this.secondAction = secondAction
    this.secondHandler = secondHandler
    this.thirdHandler = thirdHandler
    this.thirdAction = thirdAction
  }

  public constructor(
    pointerReceiver: PointerReceiver,
    dragHandler: DragHandler,
    gestureSettings: GestureSettings,
    motionTracker: MotionTracker,
    firstCallback: DragCallback,
    secondCallback: DragCallback,
    motionListener: MotionListener,
  ) : this(1) {
    this.pointerReceiver = pointerReceiver
    this.dragHandler = dragHandler
    this.gestureSettings = gestureSettings
    this.motionTracker = motionTracker
    this.firstCallback = firstCallback
    this.secondCallback = secondCallback
    this.motionListener = motionListener
  }

  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (mode) {
      0 -> {
        // Reuse the running load for this key unless it was cancelled.
        val deferred = cache.mutex.withLock {
          var deferred = cache.deferreds[key]
          // A deferred that was cancelled or that failed reports isCancelled, so it is replaced
          // and the block runs again. A deferred that is still running or that completed normally
          // is reused, so concurrent callers with the same key share one load.
          if (deferred == null || deferred.isCancelled) {
            // The load starts in the scope of whichever caller creates it, so cancelling that
            // scope also cancels it for the other callers waiting on it.
            deferred = scope.async { block() }
            cache.deferreds[key] = deferred
          }
          deferred
        }
        // Awaiting happens after the lock is released, so a slow load does not block callers that
        // use other keys.
        return deferred.await()
      }
      1 -> {
        try {
          val state = dragHandler.state
          detectDrags(
            pointerReceiver,
            DragGestureBlock(
              secondCallback,
              Ref.FloatRef(),
              state,
              gestureSettings,
              motionListener,
              firstCallback,
              motionTracker,
              null,
            ),
          )
        } catch (e: CancellationException) {
          // trySend does not suspend, so the cancel signal can still be sent from a coroutine that
          // is being cancelled; nothing is sent when there is no channel.
          dragHandler.eventChannel?.trySend(DragCancel)
          // The cancellation is rethrown only when this scope itself is cancelled; otherwise it is
          // swallowed and the block returns Unit.
          if (!scope.isActive) {
            throw e
          }
        }
        return Unit
      }
      2 -> {
        // When the publisher says not to log, the task returns before any installation data is
        // fetched.
        if (!SessionPublisher.shouldLogSession(publisher)) {
          return Unit
        }
        val installationInfo = InstallationInfo.fetch(publisher.installations)
        val firebaseApp = publisher.app
        val sessionsSettings = publisher.settings
        val subscribers = SubscriberRegistry.registeredSubscribers()

        val firebaseInstallationId = installationInfo.id
        val firebaseAuthenticationToken = installationInfo.authToken

        val performance = subscribers[SubscriberKind.PERFORMANCE]
        // Each subscriber maps to one of three states: absent means not installed, otherwise
        // enabled or disabled depending on its collection flag.
        val performanceState = when {
          performance == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
          performance.collection.isEnabled() -> CollectionState.COLLECTION_ENABLED
          else -> CollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SubscriberKind.CRASHLYTICS]
        val crashlyticsState = when {
          crashlytics == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
          crashlytics.collection.isEnabled() -> CollectionState.COLLECTION_ENABLED
          else -> CollectionState.COLLECTION_DISABLED
        }
        val collectionStatus = CollectionStatus(performanceState, crashlyticsState, sessionsSettings.samplingRate())

        val sessionData = SessionData(
          sessionDetails.id,
          sessionDetails.firstId,
          sessionDetails.index,
          sessionDetails.timestamp,
          collectionStatus,
          firebaseInstallationId,
          firebaseAuthenticationToken,
        )
        val event = SessionStartEvent(sessionData, SessionEventFactory.applicationInfo(firebaseApp))

        // Only a RuntimeException from sending is caught and logged, so the caller never sees such
        // a failure.
        try {
          publisher.transport.send(event)
          Log.d("FirebaseSessions", "Successfully logged Session Start event.")
        } catch (e: RuntimeException) {
          Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
      }
      else -> {
        eventSource.events.collect(
          EventCollector(screenHandler, handler, action, secondAction, secondHandler, thirdHandler, thirdAction),
        )
        return Unit
      }
    }
  }
}
