/*
 * Plays the device's back camera to CameraX on a JVM: attaching use cases starts a daemon thread
 * that shoots every 200 ms after a 100 ms start, centring the scene on a white 640x480 luminance
 * frame and handing a fresh copy to each reader whose surface an attached use case streams to,
 * while detaching the last use case stops that thread and posts CLOSED. Unlike a device camera,
 * only the luminance plane carries the picture, and closing a frame does nothing but record its
 * timestamp in lastRead.
 */
package tw.gov.dordador.imc.newtaipay.utils.scanner

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/*
 * Stands for the device's back camera where there is none (a JVM run under Robolectric): one CameraX
 * camera whose frames show [StandInCamera.scene], the picture in front of it, as the luminance (Y)
 * plane of 640x480 YUV_420_888 frames, five a second while use cases are attached. Frames reach an
 * ImageAnalysis through the readers this camera's use case defaults hand it. CameraX takes it by
 * ProcessCameraProvider.configureInstance(StandInCamera.config()) before the first getInstance.
 */
object StandInCamera {
    /** A picture: [luminance] holds width x height grey values, a row after another. */
    class Scene(val width: Int, val height: Int, val luminance: ByteArray)

    /** What is in front of the camera; null: a blank white wall. */
    @Volatile
    var scene: Scene? = null

    /** When (System.nanoTime) the newest frame that a reader has closed was taken: a scene held up before it has been seen. */
    @Volatile
    var lastRead = 0L
        private set

    /** Whether use cases are attached, so frames are taken. */
    val shooting get() = Camera.shooting

    private const val ID = "0"
    private val SIZE = Size(640, 480)
    private val readers = CopyOnWriteArrayList<Reader>()

    fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory }
        .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
        .setUseCaseConfigFactoryProvider { Defaults }
        .build()

    /** The frame the camera sees now: the scene in the middle of a white wall. */
    private fun frame(): ByteArray {
        val y = ByteArray(SIZE.width * SIZE.height) { 0xFF.toByte() }
        val s = scene ?: return y
        val left = (SIZE.width - s.width) / 2
        val top = (SIZE.height - s.height) / 2
        for (r in 0 until minOf(s.height, SIZE.height)) for (c in 0 until minOf(s.width, SIZE.width)) {
            val fr = top + r
            val fc = left + c
            if (fr in 0 until SIZE.height && fc in 0 until SIZE.width) y[fr * SIZE.width + fc] = s.luminance[r * s.width + c]
        }
        return y
    }

    private object Factory : CameraFactory {
        override fun getCamera(cameraId: String): CameraInternal = Camera
        override fun getAvailableCameraIds(): Set<String> = setOf(ID)
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource() = ConstantObservable.withValue(listOf(CameraIdentifier.create(ID)))
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    private object Coordinator : CameraCoordinator {
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun setCameraOperatingMode(cameraOperatingMode: Int) {}
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    private object SurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(
            cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase,
        ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean,
            findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(
            newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(SIZE).build() }, emptyMap(), 30,
        )

        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** Use case defaults: no options to unpack into a camera session, and analysis frames read from this camera. */
    private object Defaults : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int) =
            MutableOptionsBundle.create().apply {
                insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
                insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
                insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
                insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
                insertOption(
                    ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    ImageReaderProxyProvider { w, h, format, queueDepth, _ -> Reader(w, h, format, queueDepth).also { readers += it } },
                )
            }
    }

    private object Camera : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val attached = CopyOnWriteArrayList<UseCase>()
        private var shutter: ScheduledExecutorService? = null
        val shooting get() = shutter != null

        override fun open() = state.postValue(CameraInternal.State.OPEN)
        override fun close() = state.postValue(CameraInternal.State.CLOSED)
        override fun release(): ListenableFuture<Void> {
            detachUseCases(attached)
            return Futures.immediateFuture<Void>(null)
        }
        override fun getCameraState() = state
        override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE
        override fun getCameraInfoInternal(): CameraInfoInternal = Info

        override fun attachUseCases(useCases: Collection<UseCase>) {
            attached.addAllAbsent(useCases)
            open()
            if (shutter == null) {
                shutter = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stand-in camera").apply { isDaemon = true } }
                    .apply { scheduleWithFixedDelay(::shoot, 100, 200, TimeUnit.MILLISECONDS) }
            }
        }

        override fun detachUseCases(useCases: Collection<UseCase>) {
            attached.removeAll(useCases.toSet())
            if (attached.isEmpty()) {
                shutter?.shutdownNow()
                shutter = null
                close()
            }
        }

        /** One frame to every reader whose surface an attached use case streams to. */
        private fun shoot() {
            val taken = System.nanoTime()
            val surfaces = attached.flatMap { it.sessionConfig.surfaces }.mapNotNull { runCatching { it.surface.get() }.getOrNull() }
            readers.filter { it.surface in surfaces }.forEach { it.deliver(frame(), taken) }
        }

        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    private object Info : CameraInfoInternal {
        override fun getCameraId() = ID
        override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
        override fun getSensorRotationDegrees() = 0
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        /**
         * Reports a flash, yet the torch state is a fixed OFF and the camera control is the empty
         * default instance, so asking for the torch changes nothing here, unlike a device camera,
         * whose torch state follows the control.
         */
        override fun hasFlashUnit() = true
        override fun getTorchState(): LiveData<Int> = MutableLiveData(androidx.camera.core.TorchState.OFF)
        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData()
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange() = Range(0, 0)
            override fun getExposureCompensationStep(): Rational = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        /**
         * Always OPEN, even while the camera's own state holds CLOSED, unlike a device camera,
         * whose reported state follows its opening and closing.
         */
        override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
        override fun getCameraSelector() = CameraSelector.DEFAULT_BACK_CAMERA
        /**
         * Returns this object, not camera2 characteristics, so code that casts the result to
         * camera2 types fails here, unlike on a device.
         */
        override fun getCameraCharacteristics(): Any = this // no camera2 device: nothing of camera2 to hand out
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, ImageFormat.JPEG)
        override fun getSupportedResolutions(format: Int) = listOf(SIZE)
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, SIZE.width, SIZE.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
    }

    /** The frames of one analysis stream: the latest is kept until read, an older one is dropped. */
    private class Reader(private val w: Int, private val h: Int, private val format: Int, private val maxImages: Int) : ImageReaderProxy {
        private val surface = Surface()
        private var latest: ImageProxy? = null
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

        fun deliver(y: ByteArray, taken: Long) {
            synchronized(this) { latest = Frame(y, taken) }
            listener?.let { (l, e) -> e.execute { l.onImageAvailable(this) } }
        }

        /**
         * Holds a single frame whatever maxImages is, and acquireNextImage hands out that same
         * latest frame; a device ImageReader queues up to maxImages images and gives the oldest
         * from acquireNextImage.
         */
        @Synchronized override fun acquireLatestImage() = latest.also { latest = null }
        override fun acquireNextImage() = acquireLatestImage()
        override fun close() { readers.remove(this); clearOnImageAvailableListener() }
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener to executor
        }
        override fun clearOnImageAvailableListener() { listener = null }
    }

    /** A YUV_420_888 frame: the luminance as taken, the colour planes grey. */
    private class Frame(y: ByteArray, private val timestamp: Long) : ImageProxy {
        private var crop = Rect(0, 0, SIZE.width, SIZE.height)
        private val planes = arrayOf(
            Plane(ByteBuffer.wrap(y), SIZE.width),
            Plane(ByteBuffer.wrap(ByteArray(y.size / 4) { 128.toByte() }), SIZE.width / 2),
            Plane(ByteBuffer.wrap(ByteArray(y.size / 4) { 128.toByte() }), SIZE.width / 2),
        )

        /**
         * Closing frees no reader slot, unlike a device image; it only raises lastRead, and maxOf
         * keeps that value from moving back when an older frame is closed after a newer one.
         */
        override fun close() = synchronized(StandInCamera) { lastRead = maxOf(lastRead, timestamp) }
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, SIZE.width, SIZE.height) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = SIZE.height
        override fun getWidth() = SIZE.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(*planes)
        override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, Matrix(), 0)
        /**
         * No android.media.Image stands behind a frame, so this is null, unlike frames from a
         * device ImageReader; analysers must read the planes instead.
         */
        override fun getImage(): android.media.Image? = null
    }

    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer() = buffer
    }
}
