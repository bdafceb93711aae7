package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sytenix.R
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polygon
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CoreGeometryEditorChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditorPerformSnapHapticCallbackListener
import com.sytenix.internal.jni.CoreMapView
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreRotationChangedCallbackListener
import com.sytenix.internal.jni.CoreScaleChangedCallbackListener
import com.sytenix.internal.jni.CoreSnapState
import com.sytenix.internal.kotlinextensions.dpToPixels
import com.sytenix.internal.kotlinextensions.pixelsToDp
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.view.geometryeditor.GeometryEditor
import com.sytenix.mapping.view.internal.DefaultMapViewOnTouchListener
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

/**
 * A view for displaying Maps in 2D.
 *
 * This is the View used to add a Map to your user interface.
 *
 * A MapView is essentially a view of a Map. To display a Map in an MapView,
 * assign the Map to MapView's [map] property.
 */
public class MapView : GeoView {

    private lateinit var coreMapView: CoreMapView

    private var _map: ArcGISMap? = null

    /**
     * Atomic, so teardown in onDestroy runs at most once even if calls overlap.
     */
    private val isDisposed = AtomicBoolean(false)

    /**
     * The backing property for [mapScale].
     */
    private val _mapScale = MutableStateFlow(Double.NaN)

    /**
     * The scale of the map.
     *
     * The scale can be obtained whenever the [mapScale] flows emits a new value,
     * such as when the MapView's [Viewpoint] changes.
     */
    public val mapScale: StateFlow<Double> get() = _mapScale

    /**
     * A callback for receiving scale change events.
     */
    private val onCoreScaleChanged = CoreScaleChangedCallbackListener {
        // update the scale flow
        _mapScale.value = coreMapView.scale
    }

    /**
     * The backing property for [mapRotation].
     */
    private val _mapRotation = MutableStateFlow(0.0)

    /**
     * The rotation of the map in degrees.
     *
     * The rotation can be obtained whenever the [mapRotation] flows emits a new value,
     * such as when the MapView's [Viewpoint] changes.
     */
    public val mapRotation: StateFlow<Double> get() = _mapRotation

    /**
     * A callback for receiving rotation change events.
     */
    private val onCoreRotationChanged = CoreRotationChangedCallbackListener {
        // update the rotation flow
        _mapRotation.value = coreMapView.rotation
    }

    /**
     * An instance of the default on touch listener.
     */
    private val defaultOnTouchListener = DefaultMapViewOnTouchListener(context, this)

    /**
     * The geometry editor used to edit geometries on the MapView, or null if none is set.
     */
    public var geometryEditor: GeometryEditor?
        get() {
            // If the core view has no editor, the cache stays null and the conversion is tried
            // again on every read.
            if (_geometryEditor == null) {
                _geometryEditor = GeometryEditor.Factory.convertToPublic(coreMapView.geometryEditor)
            }

            return _geometryEditor
        }
        set(value) {
            _geometryEditor = value
            // Setting null clears the editor on the core view as well.
            coreMapView.geometryEditor = value?.let { it.coreGeometryEditor }
        }
    private var _geometryEditor: GeometryEditor? = null

    /**
     * A callback for receiving geometry editor changed events.
     */
    private val onCoreGeometryEditorChanged = CoreGeometryEditorChangedCallbackListener {
        // The core view can swap its geometry editor by itself. Refreshing the cached wrapper here
        // keeps the getter from returning a stale editor.
        _geometryEditor = GeometryEditor.Factory.convertToPublic(coreMapView.geometryEditor)
    }

    /**
     * A callback for receiving geometry editor perform snap haptic events.
     */
    private val onCoreGeometryEditorPerformSnapHaptic =
        CoreGeometryEditorPerformSnapHapticCallbackListener { state ->
            when (state) {
                // Haptics fire only for the two snapped states. The callback is handled by posting
                // to the view's handler, so the feedback runs on that handler's thread.
                CoreSnapState.SNAPPEDTOFEATURE, CoreSnapState.SNAPPEDTOGEOMETRYGUIDE -> {
                    // perform the haptic feedback on the view's handler thread
                    handler.post { performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK) }
                }
                CoreSnapState.UNSNAPPED -> {
                    // do nothing
                }
            }
        }

    /**
     * The location display of the MapView. It is created from the core map view on first access.
     */
    public var locationDisplay: LocationDisplay
        get() {
            // The location display is created once, on first read, from the core view's display.
            // Later reads return the cached instance.
            return _locationDisplay ?: run {
                val context = context
                val coreLocationDisplay = coreMapView.locationDisplay
                _locationDisplay = LocationDisplay(context, coreLocationDisplay)
                _locationDisplay!!
            }
        }
        set(value) {
            _locationDisplay = value
            // The new display replaces the cached one and the one on the core view, so both stay
            // in step.
            coreMapView.locationDisplay = value.coreLocationDisplay
        }
    private var _locationDisplay: LocationDisplay? = null

    /**
     * The Map displayed by the MapView.
     */
    public var map: ArcGISMap?
        get() = _map ?: run {
            // If the core view has no map, _map stays null and the conversion runs again on every
            // read.
            _map = ArcGISMap.Factory.convertToPublic(coreMapView.map)
            _map
        }
        set(value) {
            _map = value
            // Setting null detaches the map from the core view.
            coreMapView.map = value?.coreMap
        }

    /**
     * The cached view insets of the view, in density-independent pixels.
     */
    private var _viewInsets: Insets? = null

    /**
     * The view insets of the view.
     */
    private fun setViewInsets(value: Insets?) {
        _viewInsets = value
        // The cache and the core view are updated together. Null clears the core insets.
        coreMapView.viewInsets = value?.coreInsets
    }

    /**
     * The view insets of the view.
     */
    private val viewInsets: Insets?
        get() {
            // A cached value is returned first. A null from the core view is not cached, so the
            // core insets are queried again on the next read.
            _viewInsets?.let { return it }

            // get the core view insets
            _viewInsets = Insets.Factory.convertToPublic(coreMapView.viewInsets)
            return _viewInsets
        }

    /**
     * The border inset along the left side of the MapView, in density-independent pixels.
     */
    public val viewInsetLeft: Double get() = viewInsets?.left ?: 0.0

    /**
     * The border inset along the top of the MapView, in density-independent pixels.
     */
    public val viewInsetTop: Double get() = viewInsets?.top ?: 0.0

    /**
     * The border inset along the right side of the MapView, in density-independent pixels.
     */
    public val viewInsetRight: Double get() = viewInsets?.right ?: 0.0

    /**
     * The border inset along the bottom of the MapView, in density-independent pixels. Note that
     * this excludes the height of the attribution bar.
     */
    public val viewInsetBottom: Double get() = insetBottomWithoutAttributionBar

    /**
     * Stores the view inset bottom without the attribution bar.
     */
    private var insetBottomWithoutAttributionBar = 0.0

    /**
     * The height of the attribution bar when collapsed, in density-independent pixels.
     */
    private var collapsedAttributionBarHeightDp: Int = 0

    /**
     * The attribution bar container view, looked up again while it is not found.
     */
    private var attributionBarContainer: View? = null
        get() {
            // findViewById returns null until the attribution bar container is in the hierarchy,
            // so the lookup repeats on each read until it succeeds. After that the view is kept.
            if (field == null) {
                field = findViewById(R.id.geoview_esribanner_container)
            }
            return field
        }

    /**
     * The attribution scroll view container, looked up again while it is not found.
     */
    private var scrollViewContainer: View? = null
        get() {
            // Same rule as attributionBarContainer: lookups repeat until the view is found, then
            // it is cached.
            if (field == null) {
                field = findViewById(R.id.geoview_esribanner_scrollview_container)
            }
            return field
        }

    /**
     * Determines whether the view insets configured on the MapView are valid given the current size of the MapView.
     */
    public val isViewInsetsValid: Boolean get() = coreMapView.areInsetsValidAfterResize()

    /**
     * The factor to convert one unit of measure to density-independent pixels.
     *
     * The unitsPerDip factor in conjunction with the [mapScale]
     * property can be used to calculate a ground resolution value (e.g. meters per DIP).
     */
    public val unitsPerDip: Double get() = coreMapView.unitsPerDIP

    /**
     * The [WrapAroundMode] is used to control the wrap around behavior in a MapView.
     */
    public var wrapAroundMode: WrapAroundMode
        get() = WrapAroundMode.Factory.convertToPublic(coreMapView.wrapAroundMode)
        set(value) {
            // Not cached, so the getter always reads the value back from the core view.
            coreMapView.wrapAroundMode = value.coreWrapAroundMode
        }

    /**
     * Defines options available for screen interaction in the MapView.
     */
    public override var interactionOptions: MapViewInteractionOptions
        get() = defaultOnTouchListener.interactionOptions
        set(value) {
            // Options live on the touch listener, which applies them to gesture handling.
            defaultOnTouchListener.interactionOptions = value
        }

    /**
     * Gesture event flows, provided by the default on touch listener.
     */
    override val onDoubleTap get() = defaultOnTouchListener.onDoubleTap

    override val onDown get() = defaultOnTouchListener.onDown

    override val onInteractiveZooming get() = defaultOnTouchListener.onInteractiveZooming

    override val onLongPress get() = defaultOnTouchListener.onLongPress

    override val onPan get() = defaultOnTouchListener.onPan

    override val onRotate get() = defaultOnTouchListener.onRotate

    override val onScale get() = defaultOnTouchListener.onScale

    override val onSingleTapConfirmed get() = defaultOnTouchListener.onSingleTapConfirmed

    override val onTwoPointerTap get() = defaultOnTouchListener.onTwoPointerTap

    override val onUp get() = defaultOnTouchListener.onUp

    /**
     * The background grid on the map view.
     *
     * A background grid is an additional visual layer beneath the map view which displays
     * spaced latitude-longitude gridlines and text labels identifying the values along lines.
     */
    public var backgroundGrid: BackgroundGrid
        get() {
            _backgroundGrid?.let { return it }

            // get the core background grid
            _backgroundGrid =
                BackgroundGrid.Factory.convertToPublic(coreMapView.backgroundGrid) as BackgroundGrid
            // The cast to a non-null BackgroundGrid has already succeeded, so the !! cannot fail
            // here.
            return _backgroundGrid!!
        }
        set(value) {
            _backgroundGrid = value
            // The cache and the core view are updated together so that the getter returns the same
            // grid the core view uses.
            coreMapView.backgroundGrid = value.coreBackgroundGrid
        }
    private var _backgroundGrid: BackgroundGrid? = null

    /**
     * A Polygon containing the geometry of the current visible area of the MapView.
     */
    public val visibleArea: Polygon?
        get() = Polygon.Factory.convertToPublic(coreMapView.visibleArea)

    init {
        // only create a view if we are not in edit mode
        if (!isInEditMode) {
            // create a core view
            coreGeoView = createCoreView(context)
            // createCoreView has already assigned coreMapView. Everything below in this block
            // relies on it.
            onCoreViewCreated()

            // set up the texture view to render the view
            textureView = TextureView(context)

            // create a rendering thread
            renderer = RenderingThread(this)
            renderer.start()

            // block until the first surface texture is created
            renderer.waitUntilReady()

            // The renderer receives surface texture events only after it is running and ready. The
            // texture view is added to the hierarchy after that.
            textureView.surfaceTextureListener = renderer

            addView(textureView)

            // install a draw requested listener and set it on the core MapView
            drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }
            // The core view asks for frames through this callback. Each request goes to the
            // rendering thread.
            setDrawRequestCallback(drawRequestedListener)

            // initialize the on touch listener
            setOnTouchListener(defaultOnTouchListener)

            // initialize the magnifier images
            initMagnifierImages()

            // The flows are seeded from the core view before the change callbacks are registered,
            // so collectors start from real values. In edit mode this block never runs, and
            // mapScale stays NaN while mapRotation stays 0.0.
            _mapScale.value = coreMapView.scale
            _mapRotation.value = coreMapView.rotation

            // register a callback for being notified on scale changes
            coreMapView.setScaleChangedCallback(onCoreScaleChanged)

            // register a callback for being notified on rotation changes
            coreMapView.setRotationChangedCallback(onCoreRotationChanged)

            // register a callback for being notified on geometry editor set event.
            coreMapView.setGeometryEditorChangedCallback(onCoreGeometryEditorChanged)

            // register a callback for being notified when the geometry editor requests a haptic feedback
            coreMapView.setGeometryEditorPerformSnapHapticCallback(
                onCoreGeometryEditorPerformSnapHaptic
            )
        }
    }

    /**
     * Initialize the magnifier images using the default drawables.
     */
    private fun initMagnifierImages() {
        // load the default magnifier mask and handle drawable
        val maskDrawable = BitmapDrawable(
            resources,
            BitmapFactory.decodeResource(
                resources,
                R.drawable.arcgisruntime_mapview_magnifier_mask
            )
        )

        // Both images are decoded from resources and passed to the core view together in a single
        // call.
        val handleDrawable = BitmapDrawable(
            resources,
            BitmapFactory.decodeResource(
                resources,
                R.drawable.arcgisruntime_mapview_magnifier
            )
        )

        // set the magnifier images
        coreMapView.setMagnifierImages(maskDrawable.coreImage, handleDrawable.coreImage)
    }

    /**
     * Initializes the attribution bar inset from the height of the collapsed attribution bar
     * once it has been laid out.
     */
    private fun initializeAttributionBarInset() {
        lifeCycleOwner.lifecycleScope.launch {
            // Collection restarts whenever the owner comes back to CREATED. If the height is
            // already known, it stops again after one more layout event.
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // wait for the attribution bar change event and check that height != 0
                onAttributionBarLayoutChanged.transformWhile {
                    // emit suspends until the collector below has finished, so the height is read
                    // before the loop condition is checked. The flow stops after the first layout
                    // change that gives a non-zero collapsed height.
                    emit(it)
                    // stop the flow once the height is not 0
                    collapsedAttributionBarHeightDp == 0
                }.collect {
                    collapsedAttributionBarHeightDp = getHeightOfAttributionBar()
                    // if the height of the attribution bar is != 0 then update the viewInsets
                    if (collapsedAttributionBarHeightDp > 0) {
                        setViewInsets()
                    }
                }
            }
        }
    }

    /**
     * Creates a new MapView with a [Context] and [AttributeSet].
     */
    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Sets the desired view insets on the MapView. Takes into account
     * the attribution bar height and updates the inset accordingly.
     *
     * Use [isViewInsetsValid] to determine if these view insets are valid.
     *
     * @param left the distance from the left to constrain the viewable content
     * @param right the distance from the right to constrain the viewable content
     * @param top the distance from the top to constrain the viewable content
     * @param bottom the distance from the bottom to constrain the viewable content
     */
    public fun setViewInsets(
        left: Double = viewInsetLeft,
        right: Double = viewInsetRight,
        top: Double = viewInsetTop,
        bottom: Double = viewInsetBottom
    ) {
        // The bar height is added only to the inset sent to the core view. The caller's bottom
        // value is kept separately, so viewInsetBottom never includes the bar. For example, bottom
        // 10 with a 24 dp bar sends 34 to the core view, and viewInsetBottom still reads 10.
        val attributionBarHeight =
            if (isAttributionBarVisible) collapsedAttributionBarHeightDp else 0

        // update the view insets
        insetBottomWithoutAttributionBar = bottom
        // The defaults come from the current getters, so a call with no arguments re-applies the
        // current insets with the current bar height and visibility.
        setViewInsets(Insets(left, right, top, bottom + attributionBarHeight))

        // reposition the attribution bar if necessary
        repositionAttributionBar(left, right, bottom)
    }

    /**
     * Gets the height of the attribution bar container. Returns 0 if the container is not found
     * or the attribution bar is not visible.
     *
     * @return height of the attribution bar (density independent pixels)
     */
    internal fun getHeightOfAttributionBar(): Int {
        attributionBarContainer?.let {
            // get the height of the attribution bar container only if the attribution bar is visible
            if (isAttributionBarVisible) {
                // convert to density independent pixels and return
                val heightAttributionDp = context.resources.displayMetrics.let { displayMetrics ->
                    pixelsToDp(it.height, displayMetrics.density)
                }
                // Pixels become dp using the display density and are then rounded. For example, 63
                // px at density 2.625 gives 24 dp.
                return heightAttributionDp.roundToInt()
            }
        }
        return 0
    }

    /**
     * Helper method to reposition the attribution bar on the map view to the set insets.
     *
     * @param left the distance from the left to constrain the viewable content
     * @param right the distance from the right to constrain the viewable content
     * @param bottom the distance from the bottom to constrain the viewable content
     */
    private fun repositionAttributionBar(left: Double, right: Double, bottom: Double) {
        // The padding is posted to the view's message queue so that it is applied on the UI
        // thread. Top padding is always 0. Nothing changes when the container is missing or the
        // insets do not fit the current size.
        scrollViewContainer?.let { target ->
            // adjust the attribution bar only if the view insets are valid
            if (isViewInsetsValid) {
                val displayMetrics = context.resources.displayMetrics
                target.post {
                    target.setPadding(
                        dpToPixels(left, displayMetrics),
                        0,
                        dpToPixels(right, displayMetrics),
                        dpToPixels(bottom, displayMetrics)
                    )
                }
            }
        }
    }

    /**
     * Creates the [CoreMapView] backing this view and returns it.
     */
    override fun createCoreView(context: Context): CoreGeoView {
        // create window manager to get display metrics on initialization
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Density comes from the default display because the view is not yet attached. The core
        // view starts at size 0 by 0 until a valid size is reported.
        val displayMetrics = DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }

        // create the core map view
        val coreMapView = CoreMapView(
            0,
            0,
            displayMetrics.density,
            CorePulseThread.USERDEFINED
        )

        // coreMapView is lateinit. Every property that reads it fails until this assignment has
        // run, which happens in init and never in edit mode.
        this@MapView.coreMapView = coreMapView
        return coreMapView
    }

    /**
     * Simulates panning the [MapView] by some number of pixels in the x and y direction and then stops the pan.
     *
     * @param offset The distance to drag in pixels in the direction of the desired pan.
     */
    internal fun drag(offset: DoubleXY) {
        coreMapView.interactionDrag(offset.x, offset.y)
    }

    /**
     * Simulates a fling gesture on the MapView.
     *
     * @param velocityVector Velocity in display units (pixels) per second.
     */
    internal fun fling(velocityVector: DoubleXY) {
        coreMapView.interactionFlingAnimated(velocityVector.x, velocityVector.y)
    }

    /**
     * Rotates the map by the given angle around the given screen point.
     *
     * @param angle the angle to rotate by
     * @param screenMidpoint the screen point to rotate around
     */
    internal fun rotate(angle: Double, screenMidpoint: DoubleXY) {
        coreMapView.interactionRotate(angle, screenMidpoint.toDoubleArray())
    }

    /**
     * Hides the magnifier if one is showing.
     */
    internal fun hideMagnifier() {
        coreMapView.hideMagnifier()
    }

    /**
     * Takes a point in screen coordinates and returns its coordinates in map units (mapLocation).
     * This method is the inverse of [locationToScreen].
     *
     * The return value is `null` if the core map view returns no location.
     *
     * @param screenCoordinate a location defined in the MapView's local screen space
     */
    public fun screenToLocation(screenCoordinate: DoubleXY): Point? {
        // A null from the core view passes through as a null Point.
        return coreMapView.screenToLocation(screenCoordinate.toDoubleArray())?.let { Point(it) }
    }

    /**
     * Takes a point in map coordinates and returns the corresponding point in screen coordinates.
     * This method is the inverse of screenToLocation.
     *
     * @param mapPoint coordinates in the map's spatial reference
     *
     * @return a location defined in the MapView's local screen space as a double x pixel
     * value and a double y pixel value
     */
    public fun locationToScreen(mapPoint: Point): DoubleXY {
        val result = coreMapView.locationToScreen(mapPoint.corePoint)
        // The core view returns an array with x at index 0 and y at index 1.
        return DoubleXY(result[0], result[1])
    }

    /**
     * Sets a viewpoint that is animated.
     *
     * @param viewpoint the new viewpoint to display in the MapView.
     * @param durationSeconds the total time of the animation in seconds.
     * @param curve the animation curve.
     */
    public suspend fun setViewpointAnimated(
        viewpoint: Viewpoint,
        durationSeconds: Float,
        curve: AnimationCurve
    ): Result<Boolean> {
        // Any failure, including a null task from convertToPublic tripping the !!, is returned as
        // a failed Result rather than thrown. The value is the boolean the core task completes
        // with.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointWithDurationAndCurveAsync(
                    viewpoint.coreViewpoint,
                    durationSeconds,
                    curve.coreAnimationCurve
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            // runCatching also catches coroutine cancellation. Rethrowing it lets cancellation
            // reach the caller's coroutine instead of coming back as a failed Result.
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Sets a viewpoint with the given center and scale.
     *
     * @param center center position of viewpoint to be set.
     * @param scale scale of viewpoint to be set.
     */
    public suspend fun setViewpointCenter(center: Point, scale: Double): Result<Boolean> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointCenterWithScaleAsync(
                    center.corePoint,
                    scale
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Sets the view point of the MapView using a target center on the MapView view.
     *
     * @param center the target center for the viewpoint.
     */
    public suspend fun setViewpointCenter(center: Point): Result<Boolean> {
        // Follows the same Result and cancellation rules as setViewpointAnimated.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointCenterAsync(center.corePoint))!!
                .await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Sets the viewpoint of the MapView from the given bounding geometry, inset by the given padding.
     *
     * @param boundingGeometry the geometry to set as a viewpoint
     * @param paddingInDips the padding in display-independent pixels to inset the boundingGeometry
     * on the MapView's visible area
     */
    public suspend fun setViewpointGeometry(
        boundingGeometry: Geometry,
        paddingInDips: Double
    ): Result<Boolean> {
        // Follows the same Result and cancellation rules as setViewpointAnimated.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreMapView.setViewpointGeometryWithPaddingAsync(
                    boundingGeometry.coreGeometry,
                    paddingInDips
                )
            )!!.await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Sets the viewpoint of the MapView from the given bounding geometry.
     *
     * @param boundingGeometry the geometry to set as a viewpoint
     */
    public suspend fun setViewpointGeometry(boundingGeometry: Geometry): Result<Boolean> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointGeometryAsync(boundingGeometry.coreGeometry))!!
                .await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Sets the rotation of current viewpoint.
     *
     * @param angleDegrees the rotation angle in degrees
     */
    public suspend fun setViewpointRotation(angleDegrees: Double): Result<Boolean> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointRotationAsync(angleDegrees))!!
                .await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Sets the scale of the current viewpoint.
     *
     * @param scale the target scale for the viewpoint
     */
    public suspend fun setViewpointScale(scale: Double): Result<Boolean> {
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreMapView.setViewpointScaleAsync(scale))!!
                .await { coreElement -> coreElement.valueAsBool }
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Zooms in or out to the given scale, keeping the given screen point fixed.
     *
     * @param scale the target scale
     * @param focusPoint the screen position to keep unchanged during the zoom
     */
    internal fun zoomToScale(scale: Double, focusPoint: DoubleXY) {
        coreMapView.interactionZoomToScale(scale, focusPoint.toDoubleArray())
    }

    /**
     * Show the magnifier at a screen location. The actual offset of the magnifier will be adjusted
     * so that the magnifier is visible with the specified offset and does not go offscreen.
     *
     * @param screenCoordinate the screen coordinate
     * @return true if the magnifier is actually shown, false if it is not shown because it could not
     *                    be configured with the specified offset
     */
    internal fun showMagnifierWithOffsetAt(screenCoordinate: DoubleXY): Boolean {
        return coreMapView.showMagnifierWithOffsetAt(screenCoordinate.toDoubleArray())
    }

    /**
     * Returns whether interactions are anchored to the location display's location.
     *
     * @return true if the location display anchor is used
     */
    internal fun useLocationDisplayAnchor(): Boolean {
        return coreMapView.interactionUseLocationDisplayAnchor()
    }

    /**
     * Controls whether the magnifier is enabled or disabled.
     *
     * @param isMagnifierEnabled the value of whether the magnifier is enabled or not.
     */
    internal fun setIsMagnifierEnabled(isMagnifierEnabled: Boolean) {
        coreMapView.setMagnifierEnabled(isMagnifierEnabled)
    }

    /**
     * Controls whether the magnifier can be used to pan the map.
     *
     * @param allowMagnifierToPan the new value of whether the magnifier can pan.
     */
    internal fun setAllowMagnifierToPan(allowMagnifierToPan: Boolean) {
        coreMapView.setAllowMagnifierToPanMap(allowMagnifierToPan)
    }

    /**
     * Callback used by GeoView when the view size is established.
     *
     * This method is overridden to set the view insets in density-independent pixels
     * whenever the view size is established.
     */
    override fun hasValidSize() {
        // The base class runs first so that the size is known before the insets are checked and
        // applied.
        super.hasValidSize()
        // the view insets need to be set after the height and width has been set
        setViewInsets()
    }

    /**
     * The visibility of the attribution bar. Setting it updates the view insets accordingly.
     */
    override fun setAttributionBarVisible(value: Boolean) {
        // Re-applying the insets adds or removes the collapsed bar height from the bottom
        // inset sent to the core view.
        super.setAttributionBarVisible(value)
        setViewInsets()
    }

    /**
     * Passes on MapView lifecycle events.
     *
     * @param owner the owner of the LifecycleOwner
     */
    override fun onCreate(owner: LifecycleOwner) {
        // The touch listener is marked ready, and the attribution bar height watcher is started,
        // only after the base class has handled onCreate.
        super.onCreate(owner)
        defaultOnTouchListener.onLifecycleReady()
        initializeAttributionBarInset()
    }

    /**
     * Passes on MapView lifecycle events.
     *
     * @param owner the owner of the LifecycleOwner
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // onDestroy can be delivered more than once, so the flag lets only the first call tear
        // down. The map is detached from the core view before the renderer is disposed, and later
        // calls do nothing.
        if (isDisposed.compareAndSet(false, true)) {
            super.onDestroy(owner)
            map = null
            // The renderer is disposed last, after the map has been detached.
            renderer.dispose()
        }
    }

    /**
     * Resumes rendering when the lifecycle owner is resumed.
     *
     * @param owner the owner of the LifecycleOwner
     */
    override fun onResume(owner: LifecycleOwner) {
        // Rendering resumes against this view's texture view.
        renderer.resume(textureView)
    }

    /**
     * Pauses rendering when the lifecycle owner is paused.
     *
     * @param owner the owner of the LifecycleOwner
     */
    override fun onPause(owner: LifecycleOwner) {
        // Rendering stops until onResume.
        renderer.pause()
    }

    /**
     * Lays out every visible child at the top-left padding position with its measured size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // Every visible child is placed at the same padding origin with its measured size,
                // so children overlap and are not stacked.
                val paddingLeft = paddingLeft
                val paddingTop = paddingTop
                child.layout(
                    paddingLeft,
                    paddingTop,
                    child.measuredWidth + paddingLeft,
                    child.measuredHeight + paddingTop
                )
            }
        }
    }

    /**
     * Measures every visible child and sizes the view from its padding and the measure specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
        // The desired size comes from padding alone, with no contribution from the children. With
        // wrap_content and no padding the view asks for 0, while exact or match_parent specs use
        // the parent's size.
        val width = paddingLeft + paddingRight
        val height = paddingTop + paddingBottom
        setMeasuredDimension(
            View.resolveSize(width, widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * Checks whether manual rendering is enabled.
     *
     * MapView does not support manual rendering and hence returns false.
     */
    override fun checkManualRenderingEnabled(): Boolean {
        // Always false, so this view never reports manual rendering as enabled.
        return false
    }
}
