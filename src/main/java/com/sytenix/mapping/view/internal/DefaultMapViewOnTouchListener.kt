package com.sytenix.mapping.view.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.sytenix.internal.kotlinextensions.launchAndCollectIn
import com.sytenix.mapping.view.DoubleTapEvent
import com.sytenix.mapping.view.DoubleXY
import com.sytenix.mapping.view.DownEvent
import com.sytenix.mapping.view.FlingEvent
import com.sytenix.mapping.view.GeometryEditorDragEndEvent
import com.sytenix.mapping.view.GeometryEditorDragMoveEvent
import com.sytenix.mapping.view.LongPressEvent
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.MapViewInteractionOptions
import com.sytenix.mapping.view.PanChangeEvent
import com.sytenix.mapping.view.RotationChangeEvent
import com.sytenix.mapping.view.ScaleChangeEvent
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.mapping.view.TwoPointerTapEvent
import com.sytenix.mapping.view.UpEvent
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class DefaultMapViewOnTouchListener(
    context: Context,
    private val mapView: MapView,
) : View.OnTouchListener {

    private val thresholdsAndTimeouts = ThresholdsAndTimeouts.fromContext(context)

    // gesture state shared by all recognizers
    private val currentGestureState = GestureState(thresholdsAndTimeouts)

    /**
     * The rotate and pinch recognizers receive the instance held here at construction. Assigning a
     * new object to this property later does not reach them, while the handlers in this class read
     * the current one.
     */
    var interactionOptions: MapViewInteractionOptions = MapViewInteractionOptions()

    private val singleTapConfirmedGestureRecognizer =
        SingleTapConfirmedGestureRecognizer(
            currentGestureState = currentGestureState,
            thresholdsAndTimeouts = thresholdsAndTimeouts,
            scope = mapView.scope
        )

    private val panGestureRecognizer = PanGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
    private val rotateGestureRecognizer =
        RotateGestureRecognizer(currentGestureState, thresholdsAndTimeouts, interactionOptions)

    // this is responsible for keeping track of the rotation angle.
    internal val mapViewRotator = MapViewRotator()

    private val doubleTapGestureRecognizer =
        DoubleTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
    private val doubleTapDragGestureRecognizer =
        DoubleTapDragGestureRecognizer(currentGestureState, thresholdsAndTimeouts) {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            DoubleXY(displayMetrics.heightPixels.toDouble(), displayMetrics.widthPixels.toDouble())
        }
    /**
     * The flag supplier reads isMagnifying when the recognizer calls it, so it sees the value set
     * by the long press handlers. The point function returns true only when a drag started, and
     * that drag has already been canceled.
     */
    private val longPressGestureRecognizer =
        LongPressGestureRecognizer(
            currentGestureState = currentGestureState,
            thresholdsAndTimeouts = thresholdsAndTimeouts,
            shouldLongPressDrag = { isMagnifying },
            checkIfGeometryEditorAccepts = { point ->
                // a geometry editor drag that starts on a long press is canceled right away
                val dragIsStarting = mapView.geometryEditorDragStart(point)
                if (dragIsStarting) mapView.geometryEditorCancel()
                dragIsStarting
            },
            scope = mapView.scope
        )
    private val twoPointerTapGestureRecognizer =
        TwoPointerTapGestureRecognizer(currentGestureState, thresholdsAndTimeouts)
    private val pinchGestureRecognizer =
        PinchGestureRecognizer(
            currentGestureState = currentGestureState,
            thresholdsAndTimeouts = thresholdsAndTimeouts,
            interactionOptions = interactionOptions,
            useLocationDisplayAnchor = mapView::useLocationDisplayAnchor
        )
    private val geometryEditorDragRecognizer =
        GeometryEditorDragGestureRecognizer(
            currentGestureState = currentGestureState,
            checkIfGeometryEditorAccepts = mapView::geometryEditorDragStart
        )

    // every recognizer receives each motion event, in this order
    private val recognizers = listOf<GestureRecognizer>(
        geometryEditorDragRecognizer,
        pinchGestureRecognizer,
        panGestureRecognizer,
        singleTapConfirmedGestureRecognizer,
        twoPointerTapGestureRecognizer,
        rotateGestureRecognizer,
        doubleTapGestureRecognizer,
        longPressGestureRecognizer,
        doubleTapDragGestureRecognizer
    )

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends. A collector that falls
     * behind sees only the latest event.
     */
    private val _onDown = MutableSharedFlow<DownEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    public val onDown: SharedFlow<DownEvent> = _onDown.asSharedFlow()

    private val _onUp = MutableSharedFlow<UpEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    public val onUp: SharedFlow<UpEvent> = _onUp.asSharedFlow()

    private val _onSingleTapConfirmed = MutableSharedFlow<SingleTapConfirmedEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents a flow of MapView single tap events. For information about configuring the behavior of
     * map view single tap events, see [MapViewInteractionOptions].
     */
    public val onSingleTapConfirmed: SharedFlow<SingleTapConfirmedEvent> = _onSingleTapConfirmed.asSharedFlow()

    private val _onDoubleTap = MutableSharedFlow<DoubleTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents a flow of MapView double tap events. For information about configuring the behavior of
     * map view double tap events, see [MapViewInteractionOptions].
     */
    public val onDoubleTap: SharedFlow<DoubleTapEvent> = _onDoubleTap.asSharedFlow()

    private val _onLongPress = MutableSharedFlow<LongPressEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents a flow of MapView long press events. For information about configuring the behavior of
     * map view long press events, see [MapViewInteractionOptions].
     */
    public val onLongPress: SharedFlow<LongPressEvent> = _onLongPress.asSharedFlow()

    private val _onTwoPointerTap = MutableSharedFlow<TwoPointerTapEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents a flow of MapView two-pointer tap events. For information about configuring the behavior of
     * map view two-pointer tap events, see [MapViewInteractionOptions].
     */
    public val onTwoPointerTap: SharedFlow<TwoPointerTapEvent> = _onTwoPointerTap.asSharedFlow()

    private val _onPan = MutableSharedFlow<PanChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    public val onPan: SharedFlow<PanChangeEvent> = _onPan.asSharedFlow()
    private val _onRotate = MutableSharedFlow<RotationChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents a flow of MapView rotation events. For information about configuring the behavior of
     * map view rotation events, see [MapViewInteractionOptions].
     */
    public val onRotate: SharedFlow<RotationChangeEvent> = _onRotate.asSharedFlow()
    private val _onScale = MutableSharedFlow<ScaleChangeEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents a flow of MapView scale change events. For information about configuring the behavior of
     * map view scale change events, see [MapViewInteractionOptions].
     */
    public val onScale: SharedFlow<ScaleChangeEvent> = _onScale.asSharedFlow()
    /**
     * This flow is not exposed and only feeds the interactive zooming flow.
     */
    private val _onDoubleTapDragInternal =
        MutableSharedFlow<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    // backs the public interactive zooming flow
    internal val _onInteractiveZooming = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This carries Unit for pinch scale changes and RecognizerDoubleTapDragEvent for double-tap
     * drags.
     */
    public val onInteractiveZooming: SharedFlow<Any> = _onInteractiveZooming.asSharedFlow()

    /**
     * This is written only by the long press handlers, and the long press recognizer reads it
     * through its flag supplier.
     */
    private var isMagnifying = false

    // collects this flow while the map view's lifecycle is at least resumed
    private inline fun <T> Flow<T>.launchAndCollectInMapViewResumed(
        crossinline action: suspend (T) -> Unit
    ): Job = launchAndCollectIn(mapView.lifeCycleOwner, Lifecycle.State.RESUMED) { action(it) }

    /**
     * Starts collecting the events of the gesture recognizers while the map view is resumed.
     */
    internal fun onLifecycleReady() {
        // forward each recognizer event to its handler
        doubleTapGestureRecognizer.onDoubleTap.launchAndCollectInMapViewResumed {
            onRecognizerDoubleTap(it)
        }
        singleTapConfirmedGestureRecognizer.onSingleTapConfirmed.launchAndCollectInMapViewResumed {
            onRecognizerSingleTapConfirmed(it)
        }
        longPressGestureRecognizer.onLongPress.launchAndCollectInMapViewResumed {
            onRecognizerLongPress(it)
        }
        longPressGestureRecognizer.onLongPressDrag.launchAndCollectInMapViewResumed {
            onRecognizerLongPressDrag(it)
        }
        longPressGestureRecognizer.onLongPressEnd.launchAndCollectInMapViewResumed {
            onRecognizerLongPressEnd()
        }
        panGestureRecognizer.onPanChange.launchAndCollectInMapViewResumed {
            onRecognizerPanChange(it)
        }
        panGestureRecognizer.onFling.launchAndCollectInMapViewResumed {
            onRecognizerFling(it)
        }
        pinchGestureRecognizer.onScaleChange.launchAndCollectInMapViewResumed {
            onRecognizerScaleChange(it)
        }
        // The rotator must be reset at the start so each gesture accumulates from the map's
        // rotation at that moment.
        rotateGestureRecognizer.onRotationStart.launchAndCollectInMapViewResumed {
            mapViewRotator.onRotationStartEvent()
        }
        rotateGestureRecognizer.onRotationChange.launchAndCollectInMapViewResumed {
            mapViewRotator.onRotationChangeEvent(it)
        }
        twoPointerTapGestureRecognizer.onTwoPointerTap.launchAndCollectInMapViewResumed {
            onRecognizerTwoPointerTap(it)
        }
        doubleTapDragGestureRecognizer.onDoubleTapDrag.launchAndCollectInMapViewResumed {
            onRecognizerDoubleTapDrag(it)
        }

        geometryEditorDragRecognizer.onDragMove.launchAndCollectInMapViewResumed {
            onGeometryEditorDragRecognizerMove(it)
        }

        geometryEditorDragRecognizer.onDragEnd.launchAndCollectInMapViewResumed {
            onGeometryEditorDragRecognizerEnd(it)
        }

        // Both sources are emitted whether or not zoom is enabled, so this flow also fires when
        // the map did not zoom. Collectors of the public flow receive Unit for a pinch and the raw
        // event for a double-tap drag.
        merge(_onScale, _onDoubleTapDragInternal).map {
            // scale change events are reduced to Unit, double-tap-drag events pass through
            if (it is ScaleChangeEvent) {
                Unit
            } else {
                it
            }
        }.launchAndCollectInMapViewResumed { _onInteractiveZooming.emit(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        // A null event is the only case not consumed.
        if (motionEvent == null) return false

        // sets the interacting flag as soon as a touch begins
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN && interactionOptions.isEnabled) {
            mapView.updateInteracting(true)
        }

        // notifies the state about the new motion event
        currentGestureState.onTouch(motionEvent)

        // The down event is emitted before the recognizers see ACTION_DOWN. The up event is
        // emitted after they see ACTION_UP.
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
            DoubleXY(motionEvent.x.toDouble(), motionEvent.y.toDouble()).let {
                _onDown.tryEmit(
                    DownEvent(
                        screenCoordinate = it,
                        mapPoint = mapView.screenToLocation(it),
                        motionEvent = motionEvent
                    )
                )
            }
        }

        // notify all recognizers
        recognizers.forEach {
            it.onTouch(motionEvent)
        }

        if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
            DoubleXY(motionEvent.x.toDouble(), motionEvent.y.toDouble()).let {
                _onUp.tryEmit(
                    UpEvent(
                        screenCoordinate = it,
                        mapPoint = mapView.screenToLocation(it),
                        motionEvent = motionEvent
                    )
                )
            }

            // this clears the interacting flag as soon as the user has lifted a finger
            mapView.updateInteracting(false)
        }

        // a canceled gesture also cancels the geometry editor
        if (motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            // This runs after the recognizers have handled the canceled event.
            mapView.geometryEditorCancel()
            mapView.updateInteracting(false)
        }

        // the touch event is always consumed
        return true
    }

    /**
     * The pan event is emitted even when panning is disabled.
     */
    internal fun onRecognizerPanChange(panChangeEvent: PanChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isPanEnabled) {
            mapView.drag(panChangeEvent.motion)
        }
        _onPan.tryEmit(panChangeEvent)
    }

    internal fun onRecognizerScaleChange(scaleChangeEvent: ScaleChangeEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // if the event is an END event, then there is no zoom needed
            if (scaleChangeEvent.status != ScaleChangeEvent.ScaleStatus.End) {
                // The new scale is the current scale divided by the gesture factor. Example: 20000
                // with scaleFactor 2 becomes 10000. A NaN scale and the End status both skip the
                // zoom, but the event is still emitted.
                mapView.mapScale.value.takeIf { !it.isNaN() }?.let { currentScale ->
                    mapView.zoomToScale(currentScale / scaleChangeEvent.scaleFactor, scaleChangeEvent.screenCoordinate)
                }
            }
        }
        _onScale.tryEmit(scaleChangeEvent)
    }

    internal fun onRecognizerFling(flingEvent: FlingEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isFlingEnabled && interactionOptions.isPanEnabled) {
            // The velocity is divided by 5 before the fling, so 1000 becomes 200. A fling also
            // needs pan to be enabled, not just fling.
            mapView.fling(flingEvent.velocity.div(5.0))
        }
    }

    /**
     * The magnifier options are copied from the current interaction options on every long press.
     * isMagnifying takes whatever showMagnifierWithOffsetAt returns, so it may be false.
     */
    internal fun onRecognizerLongPress(recognizerLongPressEvent: LongPressGestureRecognizer.RecognizerLongPressEvent) {
        mapView.setIsMagnifierEnabled(interactionOptions.isMagnifierEnabled)
        mapView.setAllowMagnifierToPan(interactionOptions.allowMagnifierToPan)
        isMagnifying = mapView.showMagnifierWithOffsetAt(recognizerLongPressEvent.screenCoordinate)
        // a long press that starts a geometry editor drag cancels it and is not reported
        if (mapView.geometryEditorDragStart(recognizerLongPressEvent.screenCoordinate)) {
            mapView.geometryEditorCancel()
        } else {
            val longPressEvent = LongPressEvent(
                screenCoordinate = recognizerLongPressEvent.screenCoordinate,
                mapPoint = mapView.screenToLocation(recognizerLongPressEvent.screenCoordinate),
                motionEvent = recognizerLongPressEvent.motionEvent
            )
            _onLongPress.tryEmit(longPressEvent)
        }
    }

    /**
     * Once a call returns false, later drags of the same press no longer move the magnifier.
     */
    internal fun onRecognizerLongPressDrag(screenCoordinate: DoubleXY) {
        if (isMagnifying) {
            isMagnifying = mapView.showMagnifierWithOffsetAt(screenCoordinate)
        }
    }

    internal fun onRecognizerLongPressEnd() {
        if (isMagnifying) {
            mapView.hideMagnifier()
            // sets magnifying to false so no other onRecognizerLongPressDrag events can continue displaying magnifier
            isMagnifying = false
        }
    }

    /**
     * A tap consumed by the geometry editor produces no single tap event and no map point lookup.
     */
    internal fun onRecognizerSingleTapConfirmed(recognizerSingleTapEvent: SingleTapConfirmedGestureRecognizer.RecognizerSingleTapEvent) {
        // taps handled by the geometry editor are not reported
        if (mapView.geometryEditorTap(recognizerSingleTapEvent.screenCoordinate)) return
        val singleTapEvent = SingleTapConfirmedEvent(
            screenCoordinate = recognizerSingleTapEvent.screenCoordinate,
            mapPoint = mapView.screenToLocation(recognizerSingleTapEvent.screenCoordinate),
            motionEvent = recognizerSingleTapEvent.motionEvent
        )
        _onSingleTapConfirmed.tryEmit(singleTapEvent)
    }

    /**
     * The zoom out is centred on the midpoint of the two pointers. The event is emitted even when
     * zoom is disabled.
     */
    internal fun onRecognizerTwoPointerTap(recognizerTwoPointerTapEvent: TwoPointerTapGestureRecognizer.RecognizerTwoPointerTapEvent) {
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            mapView.zoomOutAnimated(recognizerTwoPointerTapEvent.screenMidpoint, interactionOptions.zoomFactor)
        }
        _onTwoPointerTap.tryEmit(
            TwoPointerTapEvent(
                screenMidpoint = recognizerTwoPointerTapEvent.screenMidpoint,
                mapMidpoint = mapView.screenToLocation(recognizerTwoPointerTapEvent.screenMidpoint),
                motionEvent = recognizerTwoPointerTapEvent.motionEvent,
            )
        )
    }

    /**
     * The event is emitted even when zoom is disabled.
     */
    internal fun onRecognizerDoubleTap(recognizerDoubleTapEvent: DoubleTapGestureRecognizer.RecognizerDoubleTapEvent) {
        // zoom in only if interaction and zoom are enabled
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            mapView.zoomInAnimated(recognizerDoubleTapEvent.screenCoordinate, interactionOptions.zoomFactor)
        }

        _onDoubleTap.tryEmit(
            DoubleTapEvent(
                screenCoordinate = recognizerDoubleTapEvent.screenCoordinate,
                mapPoint = mapView.screenToLocation(recognizerDoubleTapEvent.screenCoordinate),
                motionEvent = recognizerDoubleTapEvent.motionEvent
            )
        )
    }

    internal fun onRecognizerDoubleTapDrag(doubleTapDragEvent: DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent) {
        // zoom only if interaction and zoom are enabled
        if (interactionOptions.isEnabled && interactionOptions.isZoomEnabled) {
            // The zoom is anchored at the centre of the visible rect, not at the finger. The drag
            // delta is negated and clamped to [-0.25, 0.25], so factor = 1 + 3 * delta stays
            // within [0.25, 1.75]. Example: y = -0.1 gives delta 0.1 and factor 1.3, so a scale of
            // 10000 becomes 13000. y = 0.5 is clamped to delta -0.25, giving factor 0.25.
            val bounds = Rect().apply {
                mapView.getLocalVisibleRect(this)
            }
            // reversing the sign, so that swiping up (negative y) zooms out
            val delta = doubleTapDragEvent.dragDeltaPercent.y.times(-1).let {
                // limiting the speed because the user may move the finger away from the screen
                // and then wander off in the wrong direction.
                min(0.25, it).let { min ->
                    max(-0.25, min)
                }
            }
            // making sure that scaling is between 0.25 and 1.75
            val factor = 1 + 3 * delta
            // A NaN map scale skips the zoom, but the event is still emitted below.
            mapView.mapScale.value.takeIf { !it.isNaN() }?.let { currentScale ->
                mapView.zoomToScale(
                    currentScale * factor,
                    DoubleXY(bounds.centerX().toDouble(), bounds.centerY().toDouble())
                )
            }
        }
        // emitted internally only, feeds the interactive zooming flow
        _onDoubleTapDragInternal.tryEmit(doubleTapDragEvent)
    }

    internal fun onGeometryEditorDragRecognizerMove(dragMoveEvent: GeometryEditorDragMoveEvent) {
        mapView.geometryEditorDragMove(dragMoveEvent.screenCoordinate)
    }

    internal fun onGeometryEditorDragRecognizerEnd(dragEndEvent: GeometryEditorDragEndEvent) {
        mapView.geometryEditorDragEnd(dragEndEvent.screenCoordinate)
    }


    // manages adding to the angle from the rotateGestureRecognizer and
    // adds these onto the map view
    internal inner class MapViewRotator {
        // local state, is only for keeping track of the rotation to support snapping
        private var currentRotation = 0.0

        /**
         * The accumulated angle is normalized after each delta. The map receives the snapped
         * angle, but currentRotation keeps the unsnapped value, so a small further twist can leave
         * the snap zone. The event is emitted even when rotation is disabled.
         */
        fun onRotationChangeEvent(rotationChangeEvent: RotationChangeEvent) {
            currentRotation = normalize(currentRotation
                .plus(rotationChangeEvent.deltaDegrees))
            // rotate the map only if interaction and rotation are enabled
            if (interactionOptions.isEnabled && interactionOptions.isRotateEnabled) {
                mapView.rotate(
                    snapToNorth(currentRotation, interactionOptions.snapToNorthThreshold),
                    rotationChangeEvent.screenCoordinate
                )
            }
            _onRotate.tryEmit(rotationChangeEvent)
        }

        /**
         * This discards any angle left from the previous gesture.
         */
        fun onRotationStartEvent() {
            // starts from the map's current rotation
            currentRotation = mapView.mapRotation.value
        }

    }

}
