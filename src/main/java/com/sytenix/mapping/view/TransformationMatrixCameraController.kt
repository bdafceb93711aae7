package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreOriginCameraChangedCallbackListener
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.jni.CoreTranslationFactorChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A camera controller that determines the camera from a [TransformationMatrix] applied
 * around an origin camera.
 */
public class TransformationMatrixCameraController internal constructor(
    internal val coreTransformationMatrixCameraController: CoreTransformationMatrixCameraController
) : CameraController(coreTransformationMatrixCameraController) {

    /**
     * Stays uninitialized until the first get or set, so the getter falls back to reading the core
     * matrix and caches that wrapper.
     */
    private lateinit var _transformationMatrix: TransformationMatrix

    /**
     * Creates a default controller.
     */
    public constructor() : this(CoreTransformationMatrixCameraController())

    /**
     * Creates a controller with the given origin camera.
     *
     * @param originCamera The [Camera] to be used as the origin of the controller.
     */
    public constructor(originCamera: Camera) : this(CoreTransformationMatrixCameraController(originCamera.coreCamera))

    /**
     * Seeded from the core origin camera at construction. Later values arrive only through the
     * callback registered in init.
     */
    private val _originCamera =
        MutableStateFlow(Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.originCamera)!!)

    /**
     * The origin [Camera] that this camera controller constrains the camera to.
     */
    public val originCamera: StateFlow<Camera> = _originCamera.asStateFlow()

    /**
     * The core calls this on every origin camera change. It re-reads the camera from the core
     * instead of taking a value, so every change path publishes the same state.
     */
    private val originCameraChangedCallbackListener = CoreOriginCameraChangedCallbackListener {
        _originCamera.value = Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.originCamera)!!
    }

    private val _translationFactor =
        MutableStateFlow(coreTransformationMatrixCameraController.translationFactor)

    /**
     * The translation factor of the controller.
     */
    public val translationFactor: StateFlow<Double> = _translationFactor.asStateFlow()

    private val translationFactorChangedCallbackListener = CoreTranslationFactorChangedCallbackListener {
        _translationFactor.value = coreTransformationMatrixCameraController.translationFactor
    }

    /**
     * The distance in meters between the eye position and clipping plane as a result of a zoom operation.
     * Setting this value to zero means that the eye position will be used.
     */
    public var clippingDistance: Double?
        get() = coreTransformationMatrixCameraController
            .clippingDistance
            // non-positive and NaN values map to null
            .let { if (it.lte(0.0) || it.isNaN()) null else it }
        set(value) {
            // Null, NaN and negative values are stored as 0.0, which the getter reports as null.
            // Setting -5.0 reads back null, and setting 12.5 reads back 12.5.
            coreTransformationMatrixCameraController.clippingDistance = (
                if (value == null || value.isNaN() || value < 0) 0.0 else value
                )
        }

    /**
     * The [TransformationMatrix] used to update the viewpoint around the [originCamera].
     */
    public var transformationMatrix: TransformationMatrix
        get() = if (::_transformationMatrix.isInitialized) _transformationMatrix
            else TransformationMatrix.Factory.convertToPublic(coreTransformationMatrixCameraController.transformationMatrix)!!
                .also { _transformationMatrix = it }
        set(value) {
            // Caching the wrapper first lets the getter return this same instance instead of
            // wrapping the core matrix again.
            _transformationMatrix = value
            coreTransformationMatrixCameraController.transformationMatrix = value.coreTransformationMatrix
        }

    /**
     * Runs after the property initializers above, so both listeners and the flows they update
     * already exist when they are registered.
     */
    init {
        coreTransformationMatrixCameraController.setOriginCameraChangedCallback(originCameraChangedCallbackListener)
        coreTransformationMatrixCameraController.setTranslationFactorChangedCallback(
            translationFactorChangedCallbackListener
        )
    }

    // region Methods
    /**
     * Sets the controller origin camera.
     */
    public fun setOriginCamera(originCamera: Camera) {
        // This does not touch _originCamera directly. The flow updates only when the core fires
        // the origin camera callback.
        coreTransformationMatrixCameraController.setOriginCamera(originCamera.coreCamera)
    }

    /**
     * Sets the controller translation factor.
     *
     * @param translationFactor The translation factor of the controller.
     */
    public fun setTranslationFactor(translationFactor: Double) {
        // The translationFactor flow updates through the core callback, not from this argument.
        coreTransformationMatrixCameraController.setTranslationFactor(translationFactor)
    }
    // endregion

    public object Factory :
        WrappingFactory<CoreTransformationMatrixCameraController, TransformationMatrixCameraController>(
            ::TransformationMatrixCameraController
        )
}
