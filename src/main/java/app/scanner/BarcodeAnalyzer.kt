/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner limited to the formats passed in. For
 * each frame it reports the raw value of the first barcode found, or null when none is detected,
 * together with the frame.
 */
package app.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    scannerFormat: Int,
    private val onScanned: (scannedCode: String?, imageProxy: ImageProxy) -> Unit
) : ImageAnalysis.Analyzer {
    private val scanner: BarcodeScanner

    init {
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(scannerFormat).build()
        scanner = BarcodeScanning.getClient(options)
    }

    @androidx.camera.core.ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val image = InputImage.fromMediaImage(mediaImage, rotation)
            val task = scanner.process(image)

            // The frame is closed once scanning completes, whether it succeeded or failed, because
            // CameraX delivers no further frames until the current one is closed.
            task.addOnSuccessListener {
                onScanned(it.firstOrNull()?.rawValue, imageProxy)
            }.addOnCompleteListener { result ->
                imageProxy.close()
            }
        } else {
            // A frame without an image is closed at once and is not reported to onScanned.
            imageProxy.close()
        }
    }

}
