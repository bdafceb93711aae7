/*
 * Packs many small camera, GL, reporting and UI jobs into one Runnable that chooses a branch by
 * taskId. Each branch casts the stored target and argument to the types it needs. Most branches
 * then work on the state of those two objects, such as surfaces, callback sets, use-case maps or
 * completers. The primary constructor only stores the three values. The secondary constructor
 * builds task 2, putting the frame first as target and the processor second as argument.
 */
package camera.task

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.util.ArrayMap
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.ViewGroup

import app.coroutines.PendingContinuation
import app.coroutines.PendingContinuationImpl
import app.coroutines.TaskDispatcher
import app.function.Consumer2
import app.text.TextHelper
import app.ui5.FutureAdapter

import camera.camera2.CameraHandle
import camera.camera2.CaptureControl
import camera.camera2.ResultListener
import camera.camera2.SessionCallback
import camera.compat.CameraAccessError
import camera.compat.CameraManagerWrapper
import camera.control.SessionUpdateResolver
import camera.core.CameraIdentifier
import camera.core.CameraPresenceSource
import camera.core.CameraRefreshException
import camera.core.FrameEvent
import camera.core.PresenceObserver
import camera.core.ProcessingNode
import camera.core.SurfaceRequestInfo
import camera.effects.ProcessorCallbacks
import camera.futures.FutureUtils
import camera.impl.CaptureCallback
import camera.impl.Trigger
import camera.impl.TriggerQueue
import camera.impl.UseCaseAttachInfo
import camera.opengl.GlChecks
import camera.preview.PreviewBinding
import camera.processing.SurfaceProcessor
import camera.processing.SurfaceReleaseCallback
import camera.resolution.OutputSizes
import camera.view.PreviewHost
import camera.view.TextureImplementation
import camera.writer.ImageWriterHolder

import concurrent.ResultCompleter

import crash.reports.ReportQueue

import delivery.DeliveryRuntime
import delivery.api.DeliveryPriority

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class CameraTask : Runnable {
    override fun run() {
        // If target or argument is not the type a branch expects, its cast throws
        // ClassCastException at run time.
        when (taskId) {
            0 -> {
                val theFrame = target as Frame
                // The reference is read when the task runs, so whichever consumer it holds at that
                // moment receives the event.
                val consumerRef = argument as AtomicReference<*>
                (consumerRef.get() as Consumer2<FrameEvent>).accept(FrameEvent(theFrame))
            }
            1 -> {
                val processor = target as SurfaceProcessor
                val attachedSurfaceInfo = argument as SurfaceRequestInfo

                ++processor.inputSurfaceCount
                val cameraAnalysisExecutor = processor.renderer
                val equals: Boolean = attachedSurfaceInfo.primary
                val surfaceResolution: Size = attachedSurfaceInfo.resolution
                // The renderer's state and thread are checked before any of its texture ids are
                // used to create a SurfaceTexture.
                GlChecks.checkInitialized(
                    cameraAnalysisExecutor.initialized,
                    true
                )
                GlChecks.checkGlThread(cameraAnalysisExecutor.glThread)
                // The primary flag picks the backing texture: primary true uses primaryTextureId,
                // otherwise secondaryTextureId.
                val textureId: Int =
                    if (equals) cameraAnalysisExecutor.primaryTextureId else cameraAnalysisExecutor.secondaryTextureId

                val surfaceTexture = SurfaceTexture(textureId)
                // The buffer size matches the requested resolution, for example 1280x720, so the
                // producer fills buffers of that size.
                surfaceTexture.setDefaultBufferSize(
                    surfaceResolution.width,
                    surfaceResolution.height
                )

                val surface = Surface(surfaceTexture)

                // The release callback keeps both the texture and the surface, so they can be
                // freed once the requester is done with the surface.
                attachedSurfaceInfo.provideSurface(surface, processor.glExecutor,
                    SurfaceReleaseCallback(processor, surfaceTexture, surface)
                )

                // Both branches store the texture, but only the secondary texture gets the
                // processor as its frame listener, called on glHandler.
                if (equals) {
                    processor.primaryTexture = surfaceTexture
                } else {
                    processor.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            2 -> {
                val surfaceConfig = target as Frame
                val processor = argument as SurfaceProcessor

                // The acquired surface is registered with the renderer and also stored under its
                // frame in outputSurfaces, so it can be found by that frame later.
                val queue: Surface = surfaceConfig.acquireSurface(processor.glExecutor,
                    ProcessorCallbacks(2, processor, surfaceConfig)
                )
                val surfaceIndex = processor.renderer
                surfaceIndex.registerOutputSurface(queue)
                processor.outputSurfaces.put(surfaceConfig, queue)

            }
            3 -> {
                val p0 = target as PendingContinuation
                val p1 = argument as TaskDispatcher
                (p0 as PendingContinuationImpl).resumeOn(p1, Unit)
            }
            4 -> {
                val controller = target as ReportQueue
                val latch = argument as CountDownLatch
                try {
                    val configProvider = controller.transport
                    val priority = DeliveryPriority.HIGHEST
                    // A copy of the transport context with HIGHEST priority is what the shared
                    // uploader receives.
                    val configs_0 = configProvider.context.withPriority(priority)
                    val configs_1 = DeliveryRuntime.getInstance().uploader
                    configs_1.upload(configs_0, 1)
                } catch (noAppCfg: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                latch.countDown()
            }
            5 -> {
                val control = target as CaptureControl
                val captureSession = argument as CaptureCallback
                val captureSessionManager = control.captureCallbacks
                val captureSessions = captureSessionManager.callbacks as HashSet<CaptureCallback>
                // The callback is removed from both the set and the executor map, so neither keeps
                // an entry without the other.
                captureSessions.remove(captureSession)
                val sessionConfigIds = captureSessionManager.executors as ArrayMap<CaptureCallback, *>
                sessionConfigIds.remove(captureSession)
            }
            6 -> {
                val control = target as CaptureControl
                val callback = argument as ResultCompleter<Any?>
                // The long returned by updateSessionConfig goes into a resolver future, and that
                // future's outcome is forwarded to the caller's completer.
                val attachedTags: Long = control.updateSessionConfig()

                FutureUtils.propagate(
                    FutureAdapter.getFuture(SessionUpdateResolver(control, attachedTags)), callback)
            }
            7 -> {
                val captureSession = target as SessionCallback
                val captureResult = argument as TotalCaptureResult
                // Finished listeners are gathered first and removed after the loop, because
                // removing from a HashSet while iterating it throws
                // ConcurrentModificationException. For example, with three listeners of which one
                // returns true, two stay registered.
                val watchingCompletors = HashSet<ResultListener>()
                val ongoingCompletors = captureSession.resultListeners as HashSet<ResultListener>
                for (completor in ongoingCompletors) {
                    if (completor.onCaptureResult(captureResult)) {
                        watchingCompletors.add(completor)
                    }
                }
                if (watchingCompletors.isNotEmpty()) {
                    ongoingCompletors.removeAll(watchingCompletors)
                }
            }
            8 -> {
                val surface = target as Surface
                val surfaceTexture = argument as SurfaceTexture
                // The surface is released before the texture it was built on.
                surface.release()
                surfaceTexture.release()
            }
            9 -> {
                val cameraInfo = target as CameraHandle
                val useCaseId = argument as String
                cameraInfo.debugLog("Use case $useCaseId INACTIVE", null)
                val useCases = cameraInfo.attachState.useCases as LinkedHashMap<String, UseCaseAttachInfo>
                // An unknown id changes nothing here. A known one is marked inactive, and its
                // entry is dropped only if it is also not attached.
                if (useCases.containsKey(useCaseId)) {
                    val useCase = useCases[useCaseId] as UseCaseAttachInfo
                    useCase.active = false
                    if (!useCase.attached) {
                        useCases.remove(useCaseId)
                    }
                }
                // The session config is refreshed whether or not the id was tracked.
                cameraInfo.updateCaptureSessionConfig()
            }
            10 -> {
                val theTriggerRunnable = target as Trigger
                val triggeredQueue = argument as TriggerQueue
                theTriggerRunnable.onTrigger(triggeredQueue)
            }
            11 -> {
                val p0 = target as CameraPresenceSource
                val p1 = argument as ResultCompleter<Any?>
                try {
                    val listCameraIdsRaw = (p0.cameraManager as CameraManagerWrapper).cameraIdList()
                    val cameraList = ArrayList<CameraIdentifier>(listCameraIdsRaw.size)

                    // Each raw id becomes its own CameraIdentifier wrapping a one-element list.
                    // Two ids therefore give two identifiers.
                    for (i in listCameraIdsRaw.indices) {
                        val cameraId = listCameraIdsRaw[i]
                        val detailedListCameraIdsTypeList = arrayListOf(cameraId)
                        cameraList.add(
                            CameraIdentifier(
                                detailedListCameraIdsTypeList,
                                null
                            )
                        )
                    }
                    Log.d("Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + cameraList.joinToString()
                    )
                    // The source is updated before the completer is set, so anything waiting on
                    // the completer runs after the source already holds the new list.
                    p0.updateData(cameraList, null)
                    p1.set(cameraList)
                } catch (e: CameraAccessError) {
                    // Only CameraAccessError is caught. The source then gets a null list with the
                    // wrapped error, and the same exception fails the completer.
                    Log.e("Camera2PresenceSrc",
                        "[FetchData] Failed to get camera list for refresh.",
                        e
                    )
                    val errorFetching = CameraRefreshException(e)
                    p0.updateData(null, errorFetching)
                    p1.setException(errorFetching)
                }
            }
            12 -> {
                val processingNode = target as ProcessingNode
                val outWindow = argument as ImageWriterHolder
                // The node is released and the holder marked inactive before the writer is closed;
                // a null writer is skipped.
                processingNode.release()
                (outWindow.active as AtomicBoolean).set(false)
                val inputImageWriter = outWindow.writer as ImageWriter?
                inputImageWriter?.close()
            }
            13 -> {
                val p0 = target as OutputSizes?
                val p1 = argument as CameraPresenceSource
                val topResolutionOutputSizes = HashSet<Any?>()
                p0?.let {
                    topResolutionOutputSizes.addAll(it.sizes)
                }
                (p1.observer as PresenceObserver).javaClass
            }
            14 -> {
                val p0 = target as TextHelper
                val p1 = argument as Typeface
                p0.applyTypeface(p1)
            }
            15 -> {
                val p0 = target as PreviewBinding
                val p1 = argument as SurfaceRequestInfo
                val surfaceRecorder = (p0.host as PreviewHost)
                // The request is forwarded to the host's listener unchanged.
                surfaceRecorder.surfaceRequestListener.onRequest(p1)
            }
            16 -> {
                val p0 = target as TextureImplementation
                val p1 = argument as SurfaceRequestInfo

                val surface = p0.surfaceRequest
                // Reference equality makes sure a release for an older request does not clear a
                // newer request or its resolution.
                if (surface != null && surface === p1) {
                    p0.surfaceRequest = null
                    p0.resolution = null
                }
                val surfaceTexture = p0.releaseListener
                // The listener is cleared after being notified, so running this branch again does
                // not notify it a second time.
                if (surfaceTexture != null) {
                    surfaceTexture.notifyReleased()
                    p0.releaseListener = null
                }
            }
            else -> {
                val p0 = target as ViewGroup
                p0.endViewTransition(null)
                throw NullPointerException()
            }
        }
    }

    constructor(taskId: Int, target: Any?, argument: Any?) {
        this.taskId = taskId
        this.target = target
        this.argument = argument
    }

    /**
     * The parameter order is swapped here: frame becomes target and processor becomes argument, as
     * branch 2 expects.
     */
    constructor(processor: SurfaceProcessor, frame: Frame) : this(2, frame, processor)

    val taskId: Int
    val target: Any?
    val argument: Any?
}
