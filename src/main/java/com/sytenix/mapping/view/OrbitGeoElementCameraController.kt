package com.sytenix.mapping.view

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * A camera controller that keeps a [GeoElement] in view. The camera orbits the point at a given distance and offset
 * from the center of the target [GeoElement]. Offsets in the X and Y directions are always relative to the
 * screen; the Z offset, in contrast, is in the [SpatialReference] of the scene rendering the camera controller. When
 * attached to the scene view, the camera heading and pitch controls adjust the camera's offset from the target.
 * Scaling decreases or increases the `distance` parameter of the orbit camera controller.
 *
 * @see [CameraController]
 * @property targetGeoElement The [GeoElement] that is followed by the camera controller. This is where the
 * camera looks at and thus is the center of the camera's orbit.
 * @property minCameraDistance The minimum camera distance in meters.
 * @property maxCameraDistance The maximum camera distance in meters.
 * @property maxCameraHeadingOffset The maximum camera heading offset.
 * @property minCameraHeadingOffset The minimum camera heading offset.
 * @property maxCameraPitchOffset The maximum camera pitch offset in degrees.
 * @property minCameraPitchOffset The minimum camera pitch offset in degrees.
 * @property targetOffsetX The x component (left-right) of the camera offset from the center of the target in
 * meters. Negative values move the target to the left.
 * @property targetOffsetY The y component (up-down) of the camera offset from the center of the target in meters.
 * Negative values move the target below.
 * @property targetOffsetZ The z component (front-back) of the camera offset from the center of the target in
 * meters. Negative values move the target *behind* the center.
 * @property targetVerticalScreenFactor The vertical factor in the range -1 to 1 that controls the "zoom to" function
 * aligning the target `GeoElement` with the middle of the screen. Positive values mean to zoom to the upper part of
 * the screen and negative values mean the lower part of the screen so that the feature is not blocked by popups or
 * other UI controls.
 * @property isAutoHeadingEnabled Set to true to enable auto heading mode in which the heading of the camera
 * controller will be dictated by the heading of the instrument the camera is attached to.
 * @property isAutoPitchEnabled Set to true to enable auto pitch mode in which the pitch offset of the camera
 * controller will be dictated by the pitch of the instrument the camera is attached to.
 * @property isAutoRollEnabled Set to true to enable auto roll mode in which the roll of the camera controller will
 * be dictated by the roll of the instrument the camera is attached to.
 * @property isCameraDistanceInteractive Set to true to allow for the camera's distance to the target
 * to be adjusted interactively in response to user gestures, such as pinching to zoom in the scene.
 * @property isCameraHeadingOffsetInteractive Set to true to allow the camera's heading
 * to be adjusted interactively in response to user gestures.
 * @property isCameraPitchOffsetInteractive Set to true to allow for the camera's pitch
 * to be adjusted interactively in response to user gestures.
 * @property cameraDistance Bindable flow that emits the distance in meters from the camera viewpoint to the center of the object.
 * @property cameraHeadingOffset Bindable flow that emits the camera heading in degrees when the camera is attached and looking
 * directly ahead of the object.
 * @property cameraPitchOffset Bindable flow that emits the camera pitch in degrees when the camera is attached and looking
 * directly ahead of the object.
 */
public class OrbitGeoElementCameraController internal constructor(
    internal val coreOrbitGeoElementCameraController: CoreOrbitGeoElementCameraController
) : CameraController(coreOrbitGeoElementCameraController) {

    /**
     * Constructs an orbit geo element camera controller with the [targetGeoElement] to follow and a [distance] in meters.
     *
     * @param targetGeoElement The geo element for the camera controller to follow.
     * @param distance The distance in meters that the camera's viewpoint should be from the center of the target
     */
    public constructor(targetGeoElement: GeoElement, distance: Double) :
            this(CoreOrbitGeoElementCameraController(targetGeoElement.coreElement, distance)) {
        // Caches the caller's instance so the getter returns this same object instead of wrapping
        // the core element again. This body runs after the primary constructor and the init block,
        // so the callbacks are already registered when this assignment happens.
        _targetGeoElement = targetGeoElement
    }

    private lateinit var _targetGeoElement: GeoElement

    // Wraps the core target on first access when the controller was not created from a public GeoElement.
    public val targetGeoElement: GeoElement
        get() {
            // Set either by the public constructor or by a previous call to this getter, so
            // repeated reads return one instance.
            if (::_targetGeoElement.isInitialized) {
                return _targetGeoElement
            }
            // Reached only when the controller was built through the internal constructor, as the
            // Factory does. The `!!` throws NullPointerException if the core target converts to
            // null, and the cast throws ClassCastException if the result is not a GeoElement.
            return (coreOrbitGeoElementCameraController.targetGeoElement.convertToPublic<GeoElement?>()!!)
                .also { targetGeoElement -> _targetGeoElement = targetGeoElement }
        }

    /**
     * Pass-through to the core object. Nothing is cached in this class, so a read always returns
     * the core's current value.
     */
    public var minCameraDistance: Double
        get() = coreOrbitGeoElementCameraController.minCameraDistance
        set(value) {
            coreOrbitGeoElementCameraController.minCameraDistance = value
        }

    public var maxCameraDistance: Double
        get() = coreOrbitGeoElementCameraController.maxCameraDistance
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraDistance = value
        }

    public var maxCameraHeadingOffset: Double
        get() = coreOrbitGeoElementCameraController.maxCameraHeadingOffset
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraHeadingOffset = value
        }

    public var minCameraHeadingOffset: Double
        get() = coreOrbitGeoElementCameraController.minCameraHeadingOffset
        set(value) {
            coreOrbitGeoElementCameraController.minCameraHeadingOffset = value
        }

    public var maxCameraPitchOffset: Double
        get() = coreOrbitGeoElementCameraController.maxCameraPitchOffset
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraPitchOffset = value
        }

    public var minCameraPitchOffset: Double
        get() = coreOrbitGeoElementCameraController.minCameraPitchOffset
        set(value) {
            coreOrbitGeoElementCameraController.minCameraPitchOffset = value
        }

    public var targetOffsetX: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetX
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetX = value
        }

    public var targetOffsetY: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetY
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetY = value
        }

    public var targetOffsetZ: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetZ
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetZ = value
        }

    /**
     * Documented range is -1 to 1; the value is forwarded to the core unchanged.
     */
    public var targetVerticalScreenFactor: Float
        get() = coreOrbitGeoElementCameraController.targetVerticalScreenFactor
        set(value) {
            coreOrbitGeoElementCameraController.targetVerticalScreenFactor = value
        }

    public var isAutoHeadingEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoHeadingEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoHeadingEnabled = value
        }

    public var isAutoPitchEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoPitchEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoPitchEnabled = value
        }

    public var isAutoRollEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoRollEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoRollEnabled = value
        }

    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraDistanceInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraDistanceInteractive = value
        }

    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive = value
        }

    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive = value
        }

    /**
     * Seeded from the core value so collectors get the current distance before any change callback
     * fires.
     */
    private val _cameraDistance = MutableStateFlow(coreOrbitGeoElementCameraController.cameraDistance)

    /**
     * Ignores the callback's arguments and rereads the core property, so the flow always holds the
     * core's latest value. StateFlow skips equal values, so a callback that leaves the distance
     * unchanged emits nothing.
     */
    private val cameraDistanceChangedCallbackListener = CoreDistanceChangedCallbackListener {
        _cameraDistance.value = coreOrbitGeoElementCameraController.cameraDistance
    }

    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()

    /**
     * Seeded from the core value, for the same reason as _cameraDistance.
     */
    private val _cameraHeadingOffset =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraHeadingOffset)

    private val cameraHeadingOffsetChangedCallbackListener =
        CoreCameraControllerHeadingChangedCallbackListener {
            _cameraHeadingOffset.value = coreOrbitGeoElementCameraController.cameraHeadingOffset
        }

    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()

    /**
     * Seeded from the core value, for the same reason as _cameraDistance.
     */
    private val _cameraPitchOffset =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraPitchOffset)

    private val cameraPitchOffsetChangedCallbackListener =
        CorePitchChangedCallbackListener {
            _cameraPitchOffset.value = coreOrbitGeoElementCameraController.cameraPitchOffset
        }

    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()

    /**
     * Must stay below the listener and flow declarations. Kotlin runs initializers in declaration
     * order, so moving this block earlier would register listeners that are still null.
     */
    init {
        coreOrbitGeoElementCameraController.setCameraDistanceChangedCallback(
            cameraDistanceChangedCallbackListener
        )
        coreOrbitGeoElementCameraController.setCameraHeadingOffsetChangedCallback(
            cameraHeadingOffsetChangedCallbackListener
        )
        coreOrbitGeoElementCameraController.setCameraPitchOffsetChangedCallback(
            cameraPitchOffsetChangedCallbackListener
        )
    }

    /**
     * Sets the target offsets [x], [y] and [z] of the camera controller, animated over the given [duration].
     */
    public suspend fun setTargetOffsets(x: Double, y: Double, z: Double, duration: Float): Result<Boolean> {
        // runCatching would also capture coroutine cancellation. The onFailure rethrows
        // CancellationException so cancelling the caller still cancels; every other failure is
        // returned in the Result.
        return runCatching {
            // The `!!` throws if the core task cannot be converted; inside runCatching this
            // becomes a failed Result. The awaited core element is read as a Boolean.
            CoreTaskWrapper.Factory.convertToPublic(
                coreOrbitGeoElementCameraController.setTargetOffsetsAsync(x, y, z, duration)
            )!!.await { coreElement: CoreElement -> coreElement.valueAsBool }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Moves the camera by the given distance, heading and pitch deltas over the specified duration.
     *
     * @param distanceDelta The change of the camera distance.
     * @param headingDelta The change of the camera heading offset.
     * @param pitchDelta The change of the camera pitch offset.
     * @param duration The duration of the animation.
     */
    public suspend fun moveCamera(distanceDelta: Double, headingDelta: Double, pitchDelta: Double, duration: Float): Result<Boolean> {
        // Same cancellation handling as setTargetOffsets: cancellation is rethrown, other errors
        // become a failed Result.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreOrbitGeoElementCameraController.moveCameraAsync(distanceDelta, headingDelta, pitchDelta, duration)
            )!!.await { coreElement: CoreElement -> coreElement.valueAsBool }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Sets the distance in meters from the camera viewpoint to the center of the object.
     *
     * @param cameraDistance The distance in meters.
     */
    public fun setCameraDistance(cameraDistance: Double) {
        // Does not write _cameraDistance directly. The cameraDistance flow changes only when the
        // core fires its distance callback.
        coreOrbitGeoElementCameraController.setCameraDistance(cameraDistance)
    }

    /**
     * Sets the camera heading offset used when the camera is attached and looking
     * directly ahead of the object.
     *
     * @param cameraHeadingOffset The new heading.
     */
    public fun setCameraHeadingOffset(cameraHeadingOffset: Double) {
        // The cameraHeadingOffset flow is updated only through the core heading callback, not by
        // this call.
        coreOrbitGeoElementCameraController.setCameraHeadingOffset(cameraHeadingOffset)
    }

    /**
     * Sets the camera pitch offset used when the camera is attached and looking
     * directly ahead of the object.
     *
     * @param cameraPitchOffset The new pitch.
     */
    public fun setCameraPitchOffset(cameraPitchOffset: Double) {
        // The cameraPitchOffset flow is updated only through the core pitch callback, not by this
        // call.
        coreOrbitGeoElementCameraController.setCameraPitchOffset(cameraPitchOffset)
    }

    /**
     * Wraps existing core controllers through the internal constructor. In that path
     * targetGeoElement is resolved lazily on first read.
     */
    internal object Factory :
        WrappingFactory<CoreOrbitGeoElementCameraController, OrbitGeoElementCameraController>(
            ::OrbitGeoElementCameraController
        )

}
