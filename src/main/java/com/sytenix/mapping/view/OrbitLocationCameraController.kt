package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An OrbitLocationCameraController provides a means for controlling the location and orientation
 * of the viewing camera by orbiting around a point in the scene.
 */
public class OrbitLocationCameraController internal constructor(
    /** The internal OrbitLocationCameraController. */
    internal val coreOrbitLocationCameraController: CoreOrbitLocationCameraController
) : CameraController(coreOrbitLocationCameraController) {

    /** The target's location. */
    private var _targetLocation: Point? = null
    /**
     * Lazily wraps the core target point on first read and caches it, so later reads return the
     * same Point without asking the core object again.
     */
    public val targetLocation: Point
        get() {
            val locationResult = _targetLocation
            if (locationResult != null) return locationResult
            val newTargetLocation =
                Point.Factory.convertToPublic(coreOrbitLocationCameraController.targetLocation)!!
            _targetLocation = newTargetLocation
            return newTargetLocation
        }

    /** Flow containing the camera distance. */
    private val _cameraDistance = MutableStateFlow(coreOrbitLocationCameraController.cameraDistance)
    /**
     * Starts with the core value read at construction and changes only when the distance callback
     * registered in init fires.
     */
    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()

    /** The minimum camera distance. */
    public var minCameraDistance: Double
        get() = coreOrbitLocationCameraController.minCameraDistance
        set(value) {
            // Passed straight to the core controller with no range check here.
            coreOrbitLocationCameraController.minCameraDistance = value
        }

    /** The maximum camera distance. */
    public var maxCameraDistance: Double
        get() = coreOrbitLocationCameraController.maxCameraDistance
        set(value) {
            coreOrbitLocationCameraController.maxCameraDistance = value
        }

    /**
     * Whether the camera distance is interactive. If the camera distance is interactive, the user
     * will be able to manipulate the value using a gesture on the GeoView.
     */
    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraDistanceInteractive
        set(value) {
            // When false, gestures leave the distance alone, but setCameraDistance and moveCamera
            // still change it.
            coreOrbitLocationCameraController.isCameraDistanceInteractive = value
        }

    /** The minimum interactive limit in degrees for the heading offset field of view */
    public var minCameraHeadingOffset: Double
        get() = coreOrbitLocationCameraController.minCameraHeadingOffset
        set(value) {
            coreOrbitLocationCameraController.minCameraHeadingOffset = value
        }

    /** The maximum interactive limit in degrees for the heading offset field of view. */
    public var maxCameraHeadingOffset: Double
        get() = coreOrbitLocationCameraController.maxCameraHeadingOffset
        set(value) {
            coreOrbitLocationCameraController.maxCameraHeadingOffset = value
        }

    /**
     * The offset in degrees from the heading defined at the target point (relative to true north)
     * to the 3D camera.
     */
    private val _cameraHeadingOffset = MutableStateFlow(coreOrbitLocationCameraController.cameraHeadingOffset)
    /**
     * Starts with the core value at construction and is refreshed only by the heading callback.
     */
    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()

    /** Whether the heading is interactive. */
    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive = value
        }

    /** The minimum interactive limit in degrees for the pitch offset field of view. */
    public var minCameraPitchOffset: Double
        get() = coreOrbitLocationCameraController.minCameraPitchOffset
        set(value) {
            coreOrbitLocationCameraController.minCameraPitchOffset = value
        }

    /** The maximum interactive limit in degrees for the pitch offset field of view. */
    public var maxCameraPitchOffset: Double
        get() = coreOrbitLocationCameraController.maxCameraPitchOffset
        set(value) {
            coreOrbitLocationCameraController.maxCameraPitchOffset = value
        }

    /**
     * The offset in degrees defined in to the pitch (the angle from the horizon) at target point to
     * the 3D camera.
     */
    private val _cameraPitchOffset = MutableStateFlow(coreOrbitLocationCameraController.cameraPitchOffset)
    /**
     * Starts with the core value at construction and is refreshed only by the pitch callback.
     */
    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()

    /** Whether the pitch is interactive. */
    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraPitchOffsetInteractive = value
        }

    /**
     * Creates an OrbitLocationCameraController.
     *
     * @param targetPoint target location
     * @param distance distance from the target point to the 3D camera
     */
    public constructor(targetPoint: Point, distance: Double) : this(
        CoreOrbitLocationCameraController(targetPoint.corePoint, distance)
    )

    /**
     * Creates an OrbitLocationCameraController.
     *
     * The specified camera point is used to define distance, heading offset and pitch
     * offset as if the target point was the camera's look at point.
     *
     * @param targetPoint target location
     * @param cameraPoint the current camera location
     */
    public constructor(targetPoint: Point, cameraPoint: Point) : this(
        CoreOrbitLocationCameraController(targetPoint.corePoint, cameraPoint.corePoint)
    )

    /*
     * Called when the camera distance is changed; publishes the new value.
     */
    private val cameraDistanceChangedCallbackListener: CoreDistanceChangedCallbackListener = CoreDistanceChangedCallbackListener {
        // Re-reads the value from the core object instead of relying on callback arguments, so the
        // flow always mirrors the core state. StateFlow drops a value equal to the current one, so
        // repeats do not re-emit.
        _cameraDistance.value = coreOrbitLocationCameraController.cameraDistance
    }

    /*
     * Called when the camera heading offset is changed; publishes the new value.
     */
    private val cameraHeadingOffsetChangedCallbackListener: CoreCameraControllerHeadingChangedCallbackListener =
        CoreCameraControllerHeadingChangedCallbackListener {
            _cameraHeadingOffset.value = coreOrbitLocationCameraController.cameraHeadingOffset
        }

    /*
     * Called when the camera pitch offset is changed; publishes the new value.
     */
    private val cameraPitchOffsetChangedCallbackListener: CorePitchChangedCallbackListener = CorePitchChangedCallbackListener {
        _cameraPitchOffset.value = coreOrbitLocationCameraController.cameraPitchOffset
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below the three listener properties, or it would register null listeners. Holding the
     * listeners in fields keeps them reachable for as long as this controller is.
     */
    init {
        coreOrbitLocationCameraController.setCameraDistanceChangedCallback(cameraDistanceChangedCallbackListener)
        coreOrbitLocationCameraController.setCameraHeadingOffsetChangedCallback(cameraHeadingOffsetChangedCallbackListener)
        coreOrbitLocationCameraController.setCameraPitchOffsetChangedCallback(cameraPitchOffsetChangedCallbackListener)
    }

    /**
     * Sets camera distance from the target location to the location where the camera is looking.
     *
     * @param cameraDistance distance from target to camera
     */
    public fun setCameraDistance(cameraDistance: Double) {
        // The cameraDistance flow is not written here; it updates when the core controller reports
        // the change through the callback.
        coreOrbitLocationCameraController.setCameraDistance(cameraDistance)
    }

    /**
     * Sets the offset in degrees from the heading defined at the target point (relative to true north)
     * to the 3D camera.
     *
     * @param cameraHeadingOffset offset from heading defined at the target point
     */
    public fun setCameraHeadingOffset(cameraHeadingOffset: Double) {
        coreOrbitLocationCameraController.setCameraHeadingOffset(cameraHeadingOffset)
    }

    /**
     * Sets the offset in degrees defined in to the pitch (the angle from the horizon) at target point
     * to the 3D camera.
     *
     * @param cameraPitchOffset offset from the pitch at target point
     */
    public fun setCameraPitchOffset(cameraPitchOffset: Double) {
        coreOrbitLocationCameraController.setCameraPitchOffset(cameraPitchOffset)
    }

    /**
     * Complete the move specified by the deltas to camera distance, camera heading, and camera pitch
     * from their current values asynchronously.
     *
     * Deltas are relative to the current values.
     *
     * @param cameraDistanceDelta change in camera distance
     * @param cameraHeadingDelta change in camera heading in degrees
     * @param cameraPitchDelta change in camera pitch in degrees
     * @param duration duration of the animation
     * @return true if the animation is successful
     */
    public suspend fun moveCamera(
        cameraDistanceDelta: Double,
        cameraHeadingDelta: Double,
        cameraPitchDelta: Double,
        duration: Float,
    ): Result<Boolean> = runCatching {
        // A null task makes !! throw, and runCatching turns that into a failed Result rather than
        // a crash.
        CoreTaskWrapper.Factory.convertToPublic(
            coreOrbitLocationCameraController.moveCameraAsync(
                cameraDistanceDelta,
                cameraHeadingDelta,
                cameraPitchDelta,
                duration
            )
        )!!.await { coreElement: CoreElement ->
            coreElement.valueAsBool
        }
    }.also { result ->
        // cancellation is not reported as a failure but propagated
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException. Rethrowing it lets coroutine
        // cancellation propagate instead of being returned as an ordinary failure.
        if (exception is CancellationException) throw exception
    }

    /**
     * Builds public wrappers from core controllers through the internal primary constructor, which
     * also registers the change callbacks.
     */
    public object Factory :
        WrappingFactory<CoreOrbitLocationCameraController, OrbitLocationCameraController>(::OrbitLocationCameraController)
}
