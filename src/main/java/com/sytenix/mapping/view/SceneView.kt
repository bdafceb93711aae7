package com.sytenix.mapping.view

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner

import com.sytenix.Color
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreAtmosphereEffect
import com.sytenix.internal.jni.CoreCamera
import com.sytenix.internal.jni.CoreCameraController
import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
import com.sytenix.internal.jni.CoreGeoView
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePulseThread
import com.sytenix.internal.jni.CoreSceneView
import com.sytenix.internal.jni.CoreTotalMemoryRequestCallbackCallbackListener
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.mapping.ArcGISScene
import com.sytenix.mapping.view.internal.DefaultSceneViewOnTouchListener

import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Displays an [ArcGISScene] within a [View].
 *
 * The SceneView renders on a [GeoView.RenderingThread] into a [TextureView] and handles user interaction
 * through a default touch listener configured by [interactionOptions].
 *
 * The SceneView can be added in your layout XML using the fully qualified package name.
 *
 * ```xml
 * <com.sytenix.mapping.view.SceneView
 *   android:id="@+id/sceneview_main"
 *   android:layout_width="match_parent"
 *   android:layout_height="match_parent"/>
 * ```
 *
 * ### Camera
 *
 * The [Camera] object defines the location and orientation from which the scene is being viewed.
 * The SceneView provides methods, such as [setViewpointCamera] and
 * [setViewpointCameraAnimated][setViewpointCameraAnimated], to move the scene to a target camera.
 * The [cameraController] is used to change the viewpoint with direct interaction.
 */
public class SceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GeoView(context, attrs) {

    /**
     * Initializes the process-wide memory limit once. The limit is 45% of the total system memory,
     * capped at 2 GB, unless the large memory class of the device is already above 2 GB, in which case
     * the large memory class is used.
     */
    private fun initializeMemoryLimit(context: Context) {
        // memoryLimit lives in the companion, so all instances in the process share it. Zero means
        // not yet computed, so only the first SceneView does this work and later ones reuse the
        // result.
        if (memoryLimit == 0L) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // largeMemoryClass is in megabytes and 1048576 is 1024 * 1024, so this converts it to
            // bytes. For example, 512 MB gives 536,870,912 bytes.
            val suggestedThreshold: Long = activityManager.largeMemoryClass * 1048576L
            val totalRAMAndroid = memoryInfo.totalMem
            // For example, 4 GiB of total RAM (4,294,967,296 bytes) gives about 1,932,735,283
            // bytes, which is under the cap and is used. 6 GiB gives about 2.9 billion bytes,
            // which is capped to 2 GiB.
            val maxMem: Long = (totalRAMAndroid * 0.45f).toLong()
            // 2^31 bytes. The literal does not fit in Int, so it is a positive Long.
            val twoGigaBytes: Long = 0x80000000
            // The large memory class is checked first, so a value above 2 GiB wins over both the
            // 45% figure and the cap.
            val memThreshold = if (suggestedThreshold > twoGigaBytes) {
                // the large memory class is kept when it is already above 2 GB
                suggestedThreshold
            } else if (maxMem < twoGigaBytes) {
                maxMem
            } else {
                // set to 2GB if maxMem greater than 2GB
                twoGigaBytes
            }
            memoryLimit = memThreshold
        }
    }

    /**
     * True once the view has been destroyed.
     */
    private val isDisposed =  AtomicBoolean(false)

    /**
     * True if frames are rendered only when requested through [renderFrame].
     */
    private var isManualRenderingEnabled = false

    /**
     * Reports the latch set by setManualRenderingEnabled.
     */
    override fun checkManualRenderingEnabled(): Boolean {
        return isManualRenderingEnabled
    }

    /**
     * Rendering stops while the lifecycle owner is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        renderer.pause()
    }

    /**
     * Rendering restarts on the same texture view that was attached in init.
     */
    override fun onResume(owner: LifecycleOwner) {
        renderer.resume(textureView)
    }

    /**
     * The view's own desired size is only its padding. With an exact spec such as match_parent,
     * resolveSize returns the spec size. With wrap_content or an unspecified spec, the view
     * shrinks to the padding, which is 0 when there is none.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
        // Create own measurement sizes
        val maxWidth = paddingLeft + paddingRight
        val maxHeight = paddingTop + paddingBottom

        setMeasuredDimension(
            resolveSize(maxWidth, widthMeasureSpec),
            resolveSize(maxHeight, heightMeasureSpec)
        )
    }

    /**
     * Every visible child is stacked at the same padding origin, so children overlap rather than
     * being laid out side by side.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val leftPos: Int = paddingLeft
                val topPos: Int = paddingTop
                // place the child at the padding origin with its measured size
                child.layout(leftPos, topPos, leftPos + child.measuredWidth, topPos + child.measuredHeight)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This must stay above the
     * init block, which passes it to setOnTouchListener.
     */
    private val defaultOnTouchListener = DefaultSceneViewOnTouchListener(context, this)

    override var interactionOptions: SceneViewInteractionOptions by defaultOnTouchListener::interactionOptions

    override val onDoubleTap by defaultOnTouchListener::onDoubleTap

    override val onDown by defaultOnTouchListener::onDown

    override val onInteractiveZooming by defaultOnTouchListener::onInteractiveZooming

    override val onLongPress by defaultOnTouchListener::onLongPress

    override val onPan by defaultOnTouchListener::onPan

    override val onRotate by defaultOnTouchListener::onRotate

    override val onScale by defaultOnTouchListener::onScale

    override val onSingleTapConfirmed by defaultOnTouchListener::onSingleTapConfirmed

    override val onTwoPointerTap by defaultOnTouchListener::onTwoPointerTap

    override val onUp by defaultOnTouchListener::onUp

    private var totalMemoryRequestListener: CoreTotalMemoryRequestCallbackCallbackListener? = null

    /**
     * The order matters here. The core view must exist before the renderer is created. The
     * renderer must be running and ready before it becomes the surface listener. The memory limit
     * must be computed before the core can ask for it through the callback.
     */
    init {
        // the core view and the rendering thread are not created in the layout editor
        if (!isInEditMode) {
            coreGeoView = createCoreView(context)
            onCoreViewCreated()
            textureView = TextureView(context)
            renderer = GeoView.RenderingThread(this)
            renderer.start()
            renderer.waitUntilReady()
            textureView.surfaceTextureListener = renderer
            addView(textureView)
            // Redraw requests from the core are forwarded to the rendering thread.
            drawRequestedListener = CoreDrawRequestedCallbackListener { renderer.draw() }
            setDrawRequestCallback(drawRequestedListener)
            setOnTouchListener(defaultOnTouchListener)
            initializeMemoryLimit(context)
            // Answers the core's total-memory request with the process-wide limit computed above.
            totalMemoryRequestListener = CoreTotalMemoryRequestCallbackCallbackListener {
                coreSceneView.setTotalMemory(memoryLimit)
            }
            coreSceneView.setTotalMemoryCallback(totalMemoryRequestListener)
        }
    }

    /**
     * Creates the [CoreSceneView] with the display density from the current window manager,
     * a width and height of zero and a user defined pulse thread.
     */
    override fun createCoreView(context: Context): CoreGeoView {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Created with zero width and height.
        coreSceneView = CoreSceneView(0, 0, metrics.density, CorePulseThread.USERDEFINED)
        return coreSceneView
    }

    /**
     * This has no initializer, so the value assigned by createCoreView during init is kept.
     * Initializers placed below the init block run after it and would overwrite it.
     */
    private lateinit var coreSceneView: CoreSceneView

    /**
     * Pans the view by the given motion.
     */
    internal fun interactionPan(motion: DoubleXY) {
        coreSceneView.interactionUpdatePanOrigin(motion.x, motion.y)
    }

    /**
     * Rotates the view around the origin screen coordinate by the given angle.
     */
    internal fun interactionRotate(deltaAngle: Double) {
        // The first argument is the rotation delta. interactionPitch passes its delta as the
        // second argument instead.
        coreSceneView.interactionUpdateRotateAroundOrigin(deltaAngle, 0.0)
    }

    /**
     * Sets the specified device independent screen coordinate as the origin for zoom, pitch, and rotate user interactions.
     */
    internal fun interactionSetOrigin(screenCoordinate: DoubleXY) {
        coreSceneView.interactionSetOrigin(screenCoordinate.toDoubleArray())
    }

    /**
     * Zooms the view about the origin set by [interactionSetOrigin] by a zoom factor.
     */
    internal fun interactionUpdateZoomToOrigin(factor: Double) {
        coreSceneView.interactionUpdateZoomToOrigin(factor)
    }

    /**
     * Adjust the pitch angle.
     */
    internal fun interactionPitch(deltaAngle: Double) {
        coreSceneView.interactionUpdateRotateAroundOrigin(0.0, deltaAngle)
    }

    /**
     * Activates a flick of the view.
     */
    internal fun interactionFling() {
        coreSceneView.interactionActivateFlick()
    }

    /**
     * Returns the [SceneView]'s current viewpoint camera.
     */
    public val currentViewpointCamera: Camera
        get() = Camera.Factory.convertToPublic(coreSceneView.currentViewpointCamera as CoreCamera?)!!

    /**
     * Gets/Sets the [CameraController].
     *
     * The camera controller is used to change the viewpoint by panning, zooming and rotating the scene
     * with direct interaction.
     */
    private var _cameraController: CameraController? = null
    /**
     * The first read wraps the core controller and caches it, so later reads return the same
     * instance. The setter replaces both the cache and the core value.
     */
    public var cameraController: CameraController
        get() = _cameraController ?: run {
            val controller = CameraController.Factory.convertToPublic(coreSceneView.cameraController as CoreCameraController?)!!
            _cameraController = controller
            controller
        }
        set(value) {
            _cameraController = value
            coreSceneView.cameraController = value.coreCameraController
        }

    /**
     * Returns or sets the view's sun lighting mode.
     */
    public var sunLighting: LightingMode
        get() = LightingMode.Factory.convertToPublic(coreSceneView.sunLighting)
        set(value) {
            coreSceneView.sunLighting = value.coreLightingMode
        }

    /**
     * Returns or sets the view's [AtmosphereEffect].
     */
    public var atmosphereEffect: AtmosphereEffect
        get() = AtmosphereEffect.Factory.convertToPublic(coreSceneView.atmosphereEffect as CoreAtmosphereEffect)
        set(value) {
            coreSceneView.atmosphereEffect = value.coreAtmosphereEffect
        }

    /**
     * Returns or sets the view's [SpaceEffect].
     */
    public var spaceEffect: SpaceEffect
        get() = SpaceEffect.Factory.convertToPublic(coreSceneView.spaceEffect)
        set(value) {
            coreSceneView.spaceEffect = value.coreSpaceEffect
        }

    /**
     * Returns or sets the view's sun time.
     */
    private var _sunTime: Instant? = null
    /**
     * After the first read or any write, the cached Instant is returned and the core is not
     * queried again.
     */
    public var sunTime: Instant
        get() = _sunTime ?: run {
            val time = coreSceneView.sunTime.getInstant()
            _sunTime = time
            time
        }
        set(value) {
            _sunTime = value
            coreSceneView.sunTime = value.coreDateTime
        }

    /**
     * Returns the [AnalysisOverlay] objects displayed on the SceneView.
     */
    private var _analysisOverlays: MutableListImpl<AnalysisOverlay>? = null
    /**
     * The wrapper list is created once and reused, so every access returns the same list instance.
     */
    public val analysisOverlays: MutableList<AnalysisOverlay>
        get() = _analysisOverlays ?: run {
            val overlayList: MutableListImpl<AnalysisOverlay> = coreSceneView.analysisOverlays.convertToPublic()
            _analysisOverlays = overlayList
            overlayList
        }

    /**
     * Provides access to the [ArcGISScene] that is set for this view.
     * Setting a value to this property replaces the current scene with the new one.
     */
    public var scene: ArcGISScene?
        get() = _scene ?: run {
            // When the core has no scene, _scene stays null and every later read queries the core
            // again.
            val arcGISScene = ArcGISScene.Factory.convertToPublic(coreSceneView.scene)
            _scene = arcGISScene
            _scene
        }
        set(value) {
            _scene = value
            coreSceneView.scene = value?.coreScene
        }

    // stores the value of the property scene for faster access
    // updated whenever a scene is set
    private var _scene: ArcGISScene? = null

    /**
     * Returns the current field of view distortion ratio used for rendering.
     */
    public val fieldOfViewDistortionRatio: Double
        get() = coreSceneView.fieldOfViewDistortionRatio

    /**
     * Gets/Sets the current field of view angle used for rendering.
     */
    public var fieldOfView: Double
        get() = coreSceneView.fieldOfView
        set(angle) { coreSceneView.fieldOfView = angle }

    /**
     * Sets the field of view angle and distortion ratio used for rendering.
     */
    public fun setFieldOfViewAndDistortionRatio(angle: Double, distortionRatio: Double) {
        coreSceneView.setFieldOfViewAndDistortionRatio(angle, distortionRatio)
    }

    /**
     * Sets the field of view from the given lens intrinsics and device orientation.
     */
    public fun setFieldOfViewFromLensIntrinsics(
        xFocalLength: Float,
        yFocalLength: Float,
        xPrincipal: Float,
        yPrincipal: Float,
        xImageSize: Float,
        yImageSize: Float,
        deviceOrientation: DeviceOrientation
    ) {
        coreSceneView.setFieldOfViewFromLensIntrinsics(
            xFocalLength,
            yFocalLength,
            xPrincipal,
            yPrincipal,
            xImageSize,
            yImageSize,
            deviceOrientation.coreDeviceOrientation
        )
    }

    /**
     * Returns true if SceneView is in manual rendering mode.
     * Returns false if SceneView is in automatic rendering mode.
     */
    public fun isManualRenderingEnabled(): Boolean {
        return isManualRenderingEnabled
    }

    /**
     * Converts a location to a screen coordinate.
     */
    public fun locationToScreen(point: Point): LocationToScreenResult? {
        return LocationToScreenResult.Factory.convertToPublic(coreSceneView.locationToScreen(point.corePoint))
    }

    /**
     * Returns the specified screen point projected to the base surface, or null if there is no such point.
     *
     * The base surface represents the surface of the Earth without any elevation data applied.
     */
    public fun screenToBaseSurface(screenCoordinate: DoubleXY): Point? {
        return coreSceneView.screenToBaseSurface(screenCoordinate.toDoubleArray())?.let {
            Point(it)
        }
    }

    /**
     * Converts a screen location into a map location.
     *
     * @param screenCoordinate a device independent screen point
     * @return a Result object, which contains the [Point] location or an [exception][Exception]
     * that occurred during the coroutine's execution. A cancellation is thrown instead of being returned.
     */
    public suspend fun screenToLocation(screenCoordinate: DoubleXY): Result<Point> {
        // runCatching also catches coroutine cancellation. The next line rethrows it so that
        // cancelling the caller is not reported as a failed Result.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreSceneView.screenToLocationAsync(screenCoordinate.toDoubleArray()))!!.await { coreElement ->
                Point.Factory.convertToPublic(coreElement.valueAsGeometry as CorePoint)!!
            }
        }
        // Kotlin's coroutine CancellationException is this same JVM type, so cancellation
        // propagates while other errors stay in the Result.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Animates the view to the given [Camera].
     *
     * @return A Boolean wrapped Result. The result will be a success if the camera successfully completed
     * reaching the target viewpoint, but the operation can raise an exception in case of failures.
     * A cancellation is thrown instead of being returned.
     */
    public suspend fun setViewpointCameraAnimated(camera: Camera): Result<Boolean> {
        val result = runCatching {
            (CoreTaskWrapper.Factory.convertToPublic(
                coreSceneView.setViewpointCameraAsync(
                    camera.coreCamera
                )
            ))!!
                .await { coreElement -> coreElement.valueAsBool }
        }
        // Cancellation is rethrown here so it propagates instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Animates the view to the given [Camera] with the given duration.
     *
     * @return a Boolean wrapped [Result]. Returns a value of true if successful and
     * false if not. A cancellation is thrown instead of being returned.
     */
    public suspend fun setViewpointCameraAnimated(camera: Camera, duration: Float): Result<Boolean> {
        val result = runCatching {
            (CoreTaskWrapper.Factory.convertToPublic(
                coreSceneView.setViewpointCameraWithDurationAsync(
                    camera.coreCamera,
                    duration
                )
            ))!!.await {
                coreElement -> coreElement.valueAsBool
            }
        }
        // Cancellation is rethrown here so it propagates instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Notifies the default touch listener that the lifecycle is ready.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs after the base class has handled onCreate.
        defaultOnTouchListener.onLifecycleReady()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown runs at most once, even if onDestroy is delivered again.
        if (isDisposed.compareAndSet(false, true)) {
            super.onDestroy(owner)
            // clear analysis overlays from the view
            analysisOverlays.clear()
            // The scene and overlays are detached from the core view before the renderer is
            // disposed.
            this.scene = null
            renderer.dispose()
        }
    }

    /**
     * Only if the SceneView is set to manual rendering mode then requests a frame to be rendered, otherwise
     * do nothing and let the RenderingThread handle automatic rendering.
     */
    public fun renderFrame() {
        // In automatic mode this call does nothing.
        if (isManualRenderingEnabled) {
            renderer.renderFrame(textureView)
        }
    }

    /**
     * Sets a value to indicate whether [renderFrame] should be used to request a rendering of the GPU pipeline output back to SceneView.
     * Setting a value of true requires the consumer code to initiate frame requests with [renderFrame].
     * Once enabled, manual rendering stays enabled.
     */
    public fun setManualRenderingEnabled(newValue: Boolean) {
        // This is a one-way latch. Passing false after true leaves manual rendering on, and
        // passing false while it is off keeps it off.
        isManualRenderingEnabled = isManualRenderingEnabled || newValue
    }

    /**
     * Returns or sets the view's ambient light color.
     */
    public var ambientLightColor: Color
        get() = Color.Factory.convertToPublic(coreSceneView.ambientLightColor)!!
        set(value) {
            coreSceneView.ambientLightColor = value.coreColor
        }

    /**
     * Sets the view's camera.
     */
    public fun setViewpointCamera(camera: Camera) {
        coreSceneView.viewpointCamera = camera.coreCamera
    }

    /**
     * Companion Object used to keep track of the memory limit as it is shared by all instances of
     * SceneView in the process.
     */
    private companion object {
        // set memory limit to 0 by default; negative values are ignored.
        private var memoryLimit: Long = 0
            set(value) {
                // Negative values are dropped and leave the previous limit. Zero is accepted,
                // which marks the limit as not yet computed.
                if (value >= 0) field = value
            }
    }
}
