package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.rules.ExternalResource
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.utils.scanner.StandInCamera

/*
 * The scanners' camera in tests: CameraX given the stand-in camera (where a device has its own), and
 * the codes held up in front of it.
 */

/** CameraX has the stand-in camera, facing a blank wall, during the test; CameraX is shut down after it. */
class StandInCameraRule : ExternalResource() {
    override fun before() {
        shutDownCameraX()
        ProcessCameraProvider.configureInstance(StandInCamera.config())
    }

    override fun after() {
        StandInCamera.scene = null
        shutDownCameraX()
    }

    private fun shutDownCameraX() {
        val shutdown = ProcessCameraProvider.shutdown()
        runUntil("CameraX shut down") { shutdown.isDone }
    }
}

/**
 * Holds a QR code of [text] in front of the camera; while the camera shoots, waits until a frame of it
 * has been read, so no frame of what was there before reaches a scanner that resumes after this.
 */
fun holdUpQrCode(text: String) {
    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
    val held = System.nanoTime()
    StandInCamera.scene = StandInCamera.Scene(m.width, m.height, ByteArray(m.width * m.height) { if (m[it % m.width, it / m.width]) 0 else -1 })
    if (StandInCamera.shooting) runUntil("a frame of the code read") { StandInCamera.lastRead > held }
}
