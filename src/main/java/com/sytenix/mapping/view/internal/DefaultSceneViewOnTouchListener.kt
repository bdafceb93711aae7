/*
 * Turns raw touch events on a SceneView into gestures, camera changes and public event streams.
 * onTouch first updates the shared GestureState, emits down and up events, moves the interaction
 * origin, and then passes each event to every recognizer in list order. Recognizers report
 * gestures on their own flows, which onLifecycleReady connects to the onRecognizer handlers. Each
 * handler applies a pan, zoom, rotate, tilt or fling on the scene view when interactionOptions
 * allows it, then re-emits the event on a SharedFlow; scale and double-tap-drag events are also
 * merged into onInteractiveZooming.
 */
package com.sytenix.mapping.view.internal

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.sytenix.internal.kotlinextensions.launchAndCollectIn
import com.sytenix.internal.viewextensions.getMidpoint
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SceneView
import com.sytenix.mapping.view.SceneViewInteractionOptions
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TiltChangeEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Every recognizer shares one GestureState and one set of thresholds, so a change to either
 * affects how all gestures are classified.
 */
internal class DefaultSceneViewOnTouchListener(
    context: Context,
    private val sceneView: SceneView
) : View.OnTouchListener {

    private val thresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)
    /**
     * Updated by onTouch before any recognizer sees the event, so recognizers read state that
     * already includes the current event.
     */
    private val currentGestureState: GestureState = GestureState(thresholdsAndTimeouts)

    /**
     * Options for user interaction (e.g. pan/zoom) with the [SceneView].
     */
    var interactionOptions = SceneViewInteractionOptions()

    /**
     * Receives the scene view's coroutine scope, as does the long-press recognizer; the other
     * recognizers do not.
     */
    private val singleTapConfirmedGestureRecognizer: SingleTapConfirmedGestureRecognizer =
        SingleTapConfirmedGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            sceneView.scope
        )

    private val doubleTapGestureRecognizer: DoubleTapGestureRecognizer =
        DoubleTapGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts
        )

    /**
     * The trailing lambda supplies the display size in pixels, read from the display metrics each
     * time it is invoked.
     */
    private val doubleTapDragGestureRecognizer: DoubleTapDragGestureRecognizer =
        DoubleTapDragGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts
        ) {
            // size of the display in pixels
            val displayMetrics = context.resources.displayMetrics
            DoubleXY(
                displayMetrics.widthPixels.toDouble(),
                displayMetrics.heightPixels.toDouble()
            )
        }

    private val twoPointerTapGestureRecognizer: TwoPointerTapGestureRecognizer =
        TwoPointerTapGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts
        )

    private val longPressGestureRecognizer: LongPressGestureRecognizer =
        LongPressGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            scope = sceneView.scope
        )


    /**
     * Pinch and rotate receive the interactionOptions object that exists at construction. If the
     * property is later given a new object, these two recognizers keep the old one, while the
     * handlers below read the new one.
     */
    private val pinchGestureRecognizer: PinchGestureRecognizer =
        PinchGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            interactionOptions
        )

    private val rotateGestureRecognizer: RotateGestureRecognizer =
        RotateGestureRecognizer(
            currentGestureState,
            thresholdsAndTimeouts,
            interactionOptions
        )

    private val panAndTiltRecognizer = PanAndTiltGestureRecognizer(
        currentGestureState,
        thresholdsAndTimeouts,
    )

    /**
     * Order matters: onTouch delivers each event to these recognizers in this sequence.
     */
    private val recognizers = listOf<GestureRecognizer>(
        singleTapConfirmedGestureRecognizer,
        doubleTapGestureRecognizer,
        twoPointerTapGestureRecognizer,
        longPressGestureRecognizer,
        panAndTiltRecognizer,
        pinchGestureRecognizer,
        rotateGestureRecognizer,
        doubleTapDragGestureRecognizer
    )

    /**
     * Emits an event when the [SceneView] viewport has a pointer touch with screen coordinates.
     */
    private val _onDown = MutableSharedFlow<DownEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    /**
     * All of these flows have no replay and one extra buffer slot with DROP_OLDEST, so tryEmit
     * never suspends or fails. A slow collector sees only the newest pending event, and an event
     * emitted while nothing is collecting is lost.
     */
    private val _onUp = MutableSharedFlow<UpEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onSingleTapConfirmed = MutableSharedFlow<SingleTapConfirmedEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onDoubleTap = MutableSharedFlow<DoubleTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onLongPress = MutableSharedFlow<LongPressEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onPan = MutableSharedFlow<PanChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onRotate = MutableSharedFlow<RotationChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    private val _onScale = MutableSharedFlow<ScaleChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    /**
     * Not exposed directly; it exists only to be merged into _onInteractiveZooming.
     */
    private val _onDoubleTapDragInternal: MutableSharedFlow<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    /**
     * Typed Any because it carries both ScaleChangeEvent and double-tap-drag events.
     */
    internal val _onInteractiveZooming: MutableSharedFlow<Any> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST
    )

    /**
     * Returns false only for a null event; every real event is consumed by returning true.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Interaction is only marked as started when interaction is enabled, but it is cleared
            // on up or cancel regardless of that setting.
            if (interactionOptions.isEnabled) {
                sceneView.updateInteracting(true)
            }
        }
        currentGestureState.onTouch(event)

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val screenCoordinate = DoubleXY(
                event.x.toDouble(),
                event.y.toDouble()
            )

            // Emitted before the recognizers run. mapPoint is always null here.
            _onDown.tryEmit(
                DownEvent(
                    screenCoordinate,
                    mapPoint = null,
                    motionEvent = event
                )
            )
        }

        // The origin is reset whenever the pointer count changes, so pinch and double-tap-drag
        // zooms pivot on the midpoint of the pointers that are currently down.
        if (event.actionMasked == MotionEvent.ACTION_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
            event.actionMasked == MotionEvent.ACTION_POINTER_UP
        ) {
            sceneView.interactionSetOrigin(event.getMidpoint())
        }

        recognizers.forEach {
            it.onTouch(event)
        }

        // The up event is emitted after the recognizers have handled the same event.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val screenCoordinate = DoubleXY(
                event.x.toDouble(),
                event.y.toDouble()
            )

            _onUp.tryEmit(
                UpEvent(
                    screenCoordinate,
                    mapPoint = null,
                    motionEvent = event
                )
            )

            sceneView.updateInteracting(false)
        }
        // A cancel emits no UpEvent; it only ends the interacting state.
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            sceneView.updateInteracting(false)
        }
        return true
    }

    internal fun onRecognizerSingleTapConfirmed(
        recognizerSingleTapEvent: SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent
    ) {
        _onSingleTapConfirmed.tryEmit(
            SingleTapConfirmedEvent(
                recognizerSingleTapEvent.screenCoordinate,
                null,
                recognizerSingleTapEvent.motionEvent
            )
        )
    }

    /**
     * The zoom runs only when both isEnabled and isZoomEnabled are set, but the DoubleTapEvent is
     * emitted either way. Tap events here carry a null map point.
     */
    internal fun onRecognizerDoubleTap(recognizerDoubleTapEvent: DoubleTapGestureRecognizer.RecognizerDoubleTapEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            sceneView.zoomInAnimated(
                recognizerDoubleTapEvent.screenCoordinate,
                interactionOptions.zoomFactor)
        }
        _onDoubleTap.tryEmit(
            DoubleTapEvent(
                recognizerDoubleTapEvent.screenCoordinate,
                null,
                recognizerDoubleTapEvent.motionEvent
            )
        )
    }

    /**
     * Converts vertical drag into an incremental zoom around the interaction origin. The event is
     * forwarded to the internal flow even when zoom is disabled.
     */
    internal fun onRecognizerDoubleTapDragEvent(doubleTapDragEvent: DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // Falls back to 1.0 when no CenterAndScale viewpoint is available; the value only
            // gates the zoom through the NaN check.
            val currentScale = sceneView.getCurrentViewpoint(ViewpointType.CenterAndScale)?.targetScale ?: 1.0
            // the vertical drag delta is clamped to +/-25% and scaled into a zoom factor around 1
            val zoomDelta = doubleTapDragEvent.dragDeltaPercent.y.coerceIn(-0.25, 0.25) * 6
            // Positive and negative drags give reciprocal factors. For example, y = 0.1 gives
            // zoomDelta 0.6 and factor 1.6, while y = -0.1 gives 1 / 1.6 = 0.625. At the clamp of
            // ±0.25 (±1.5 after scaling) the factor ranges from 0.4 to 2.5.
            val zoomFactor = if (zoomDelta >= 0) zoomDelta + 1.0 else 1.0 / (1.0 - zoomDelta)
            if (currentScale.isNaN().not()) {
                sceneView.interactionUpdateZoomToOrigin(zoomFactor)
            }
        }
        _onDoubleTapDragInternal.tryEmit(
            doubleTapDragEvent
        )
    }

    /**
     * Zooms out animated around the midpoint of the two pointers, using the same zoomFactor that a
     * double tap uses to zoom in.
     */
    internal fun onRecognizerTwoPointerTap(
        recognizerTwoPointerTapEvent: TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent
    ) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            sceneView.zoomOutAnimated(
                recognizerTwoPointerTapEvent.screenMidpoint,
                interactionOptions.zoomFactor
            )
        }
        _onTwoPointerTap.tryEmit(
            TwoPointerTapEvent(
                recognizerTwoPointerTapEvent.screenMidpoint,
                null,
                recognizerTwoPointerTapEvent.motionEvent
            )
        )
    }

    internal fun onRecognizerLongPress(
        recognizerLongPressEvent: LongPressGestureRecognizer.RecognizerLongPressEvent
    ) {
        _onLongPress.tryEmit(
            LongPressEvent(
                recognizerLongPressEvent.screenCoordinate,
                null,
                recognizerLongPressEvent.motionEvent
            )
        )
    }

    /**
     * Private because it is only reached through the pan flow collected in onLifecycleReady.
     */
    private fun onRecognizerPan(panChangeEvent: PanChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isPanEnabled) {
            sceneView.interactionPan(panChangeEvent.motion)
        }
        _onPan.tryEmit(
            panChangeEvent
        )
    }

    internal fun onRecognizerScaleChange(scaleChangeEvent: ScaleChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            sceneView.interactionUpdateZoomToOrigin(scaleChangeEvent.scaleFactor)
        }
        _onScale.tryEmit(
            scaleChangeEvent
        )
    }

    internal fun onRecognizerRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
            // The sign is flipped before the delta is passed to the scene view.
            sceneView.interactionRotate(-rotationChangeEvent.deltaDegrees)
        }
        _onRotate.tryEmit(
            rotationChangeEvent
        )
    }

    /**
     * Tilt is gated only by isEnabled, and unlike the other handlers it emits no public event.
     */
    internal fun onRecognizerTilt(tiltChangeEvent: TiltChangeEvent) {
        if (interactionOptions.isEnabled) {
            sceneView.interactionPitch(tiltChangeEvent.deltaSinceLastEvent)
        }
    }

    /**
     * Fling requires pan to be enabled as well as fling.
     */
    internal fun onRecognizerFling() {
        if (interactionOptions.isEnabled && interactionOptions.isFlingEnabled && interactionOptions.isPanEnabled) {
            sceneView.interactionFling()
        }
    }

    /**
     * Called when the lifecycle that this listener is attached to is ready.
     */
    internal fun onLifecycleReady() {
        // Recognizer events reach the handlers only after this method has run. Each collection
        // goes through launchAndCollectIn with the scene view's lifecycle owner and the RESUMED
        // state.
        panAndTiltRecognizer.onPanChange.launchAndCollectInSceneViewResumed {
            onRecognizerPan(it)
        }

        panAndTiltRecognizer.onTiltChange.launchAndCollectInSceneViewResumed {
            onRecognizerTilt(it)
        }


        panAndTiltRecognizer.onFling.launchAndCollectInSceneViewResumed {
            onRecognizerFling()
        }

        singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInSceneViewResumed {
            onRecognizerSingleTapConfirmed(it)
        }

        doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInSceneViewResumed {
            onRecognizerDoubleTap(it)
        }

        twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInSceneViewResumed {
            onRecognizerTwoPointerTap(it)
        }

        longPressGestureRecognizer.onLongPress.launchAndCollectInSceneViewResumed {
            onRecognizerLongPress(it)
        }

        pinchGestureRecognizer.onScaleChange.launchAndCollectInSceneViewResumed {
            onRecognizerScaleChange(it)
        }

        rotateGestureRecognizer.onRotationChange.launchAndCollectInSceneViewResumed {
            onRecognizerRotationChangeEvent(it)
        }

        doubleTapDragGestureRecognizer.onDoubleTapDrag.launchAndCollectInSceneViewResumed {
            onRecognizerDoubleTapDragEvent(it)
        }

        // Whenever a ScaleChangeEvent or a double-tap-drag event passes through its handler, it is
        // also republished on _onInteractiveZooming.
        merge(_onScale, _onDoubleTapDragInternal).map { it }.launchAndCollectInSceneViewResumed {
            _onInteractiveZooming.tryEmit(it)
        }
    }

    /**
     * Binds every collection to sceneView.lifeCycleOwner with Lifecycle.State.RESUMED, so the call
     * sites above only supply the action.
     */
    private inline fun <T> Flow<T>.launchAndCollectInSceneViewResumed(
        crossinline action: suspend CoroutineScope.(T) -> Unit
    ) = launchAndCollectIn(sceneView.lifeCycleOwner, Lifecycle.State.RESUMED) {
        action(it)
    }

    /**
     * These public flows are read-only views over the private mutable flows declared above.
     */
    val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()

    val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()

    val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> = _onSingleTapConfirmed.asSharedFlow()

    val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

    val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()

    val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

    val onPan: SharedFlow<PanChangeEvent> = _onPan

    val onRotate: SharedFlow<RotationChangeEvent> = _onRotate.asSharedFlow()

    val onScale: SharedFlow<ScaleChangeEvent> = _onScale.asSharedFlow()

    val onInteractiveZooming: SharedFlow<Any> = _onInteractiveZooming.asSharedFlow()
}
