/*
 * Binds a CameraX ImageAnalysis use case to the screen's lifecycle and decodes each frame's
 * luminance plane with ZXing, limited to the requested formats. A hit pauses analysis and posts
 * the text to the main thread together with a resume callback. The bound Camera is kept in state
 * so that a second effect can set the torch after binding.
 */
package tw.gov.dordador.imc.newtaipay.utils.scanner

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionManager
import tw.gov.dordador.imc.newtaipay.utils.photo.PhotoPermissionType

/*
 * The code scanner of the scan and invoice screens: CameraX frames decoded with ZXing. The camera
 * picture itself is not shown (the preview view is not in this build): the area stays black.
 */

enum class CodeType(val format: BarcodeFormat) {
    QR(BarcodeFormat.QR_CODE),
    DataMatrix(BarcodeFormat.DATA_MATRIX),
    Aztec(BarcodeFormat.AZTEC),
    PDF417(BarcodeFormat.PDF_417),
}

enum class CameraPosition { BACK }

enum class TorchState { ON, OFF }

/**
 * The camera permission, asked through the app's camera permission prompt.
 */
class CameraPermissionManager {
    suspend fun requestPermission(): PermissionStatus =
        PhotoPermissionManager().requestPermission(PhotoPermissionType.CAMERA)
}

/**
 * Scans [codeTypes] with the camera at [cameraPosition]. After a code is found scanning pauses until
 * the second argument of [onScanned] is called.
 */
@Composable
fun Scanner(
    modifier: Modifier,
    onScanned: (String, () -> Unit) -> Unit,
    codeTypes: List<CodeType>,
    cameraPosition: CameraPosition,
    torchState: TorchState = TorchState.OFF,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Because the analyzer reads through this state, the one built for each effect always calls
    // the latest onScanned without a rebind.
    val currentOnScanned by rememberUpdatedState(onScanned)
    var camera by remember { mutableStateOf<Camera?>(null) }

    // Changing the owner, the position or the codeTypes list (by equality) tears down and rebinds;
    // torchState is not a key, so a torch toggle does not rebind.
    DisposableEffect(lifecycleOwner, cameraPosition, codeTypes) {
        val paused = AtomicBoolean(false)
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to codeTypes.map { it.format }))
        }
        val mainExecutor = ContextCompat.getMainExecutor(context)
        // One thread keeps the reader, which holds state between calls, in use by one thread at a
        // time; dispose shuts it down.
        val analysisExecutor = Executors.newSingleThreadExecutor()
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(analysisExecutor) { image ->
            image.use {
                if (paused.get()) return@use
                val plane = it.planes[0]
                val bytes = ByteArray(plane.buffer.remaining()).also { b -> plane.buffer.get(b) }
                // Plane 0 is the Y plane of the default YUV_420_888 frames, and its rows are
                // rowStride bytes long: with width 640 and rowStride 704 the source is 704 wide,
                // cropped to 640.
                val source = PlanarYUVLuminanceSource(
                    bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false
                )
                val text = runCatching { reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text }
                    .getOrNull()
                reader.reset()
                // compareAndSet lets only the first hit post a callback until resume clears the
                // flag.
                if (text != null && paused.compareAndSet(false, true)) {
                    mainExecutor.execute { currentOnScanned(text) { paused.set(false) } }
                }
            }
        }
        val selector = when (cameraPosition) {
            CameraPosition.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
        }
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            // unbindAll clears every use case of the process-wide provider, not just this
            // composable's, before binding.
            provider.unbindAll()
            // If binding fails, camera stays null, which means no frames and no torch.
            camera = runCatching {
                provider.bindToLifecycle(lifecycleOwner, selector, analysis)
            }.getOrNull()
        }, mainExecutor)
        onDispose {
            // The listener runs once the future completes, at once if it already has, and unbinds
            // only this analysis.
            providerFuture.addListener({ providerFuture.get().unbind(analysis) }, mainExecutor)
            analysisExecutor.shutdown()
            camera = null
        }
    }

    LaunchedEffect(camera, torchState) {
        // Runs again once binding sets camera or the torch changes; before binding it does
        // nothing.
        camera?.cameraControl?.enableTorch(torchState == TorchState.ON)
    }

    Box(modifier.background(Color.Black))
}
