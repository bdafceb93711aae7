/*
 * Shows a barcode scan screen and hands out lazily created shared instances. ScanScreen turns the
 * requested formats into one integer mask, builds a BarcodeAnalyzer with it and the onScanned
 * callback, and passes that analyzer to QRCodeScanner with the camera and flash settings. The four
 * getters each keep their instance in a static field, read by later calls.
 */
package app.util

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.scanner.BarcodeAnalyzer
import app.scanner.BarcodeFormat
import app.scanner.CameraFacing
import app.scanner.FlashState

object ScannerUi {
    @Composable
    fun ScanScreen(
        modifier: Modifier,
        onScanned: (List<String>, ByteArray?) -> Unit,
        formats: List<BarcodeFormat>,
        cameraFacing: CameraFacing?,
        flashState: FlashState? = null,
    ) {
        // remember has no keys here, so the mask and analyzer are built on first composition and
        // kept across recompositions, even if formats or onScanned change later.
        val analyzer = remember {
            // Each format maps to a single bit flag; the flags are summed into one format mask.
            val formatHints = formats.map {
                when (it) {
                    BarcodeFormat.QR -> 256
                    BarcodeFormat.Code128 -> 1
                    BarcodeFormat.Code39 -> 2
                    BarcodeFormat.Aztec -> 4096
                    BarcodeFormat.PDF417 -> 2048
                    BarcodeFormat.DataMatrix -> 16
                    BarcodeFormat.Code93 -> 4
                    BarcodeFormat.Codabar -> 8
                    BarcodeFormat.ITF -> 128
                    BarcodeFormat.EAN13 -> 32
                    BarcodeFormat.EAN8 -> 64
                    BarcodeFormat.UPCE -> 1024
                }
            }.sum()
            // With formats [QR, EAN13] the mask is 256 + 32 = 288, and an empty list gives 0.
            BarcodeAnalyzer(formats = formatHints, onScanned = onScanned)
        }
        QRCodeScanner(
            modifier = modifier,
            cameraFacing = cameraFacing,
            flashState = flashState,
            analyzer = analyzer
        )
    }

    // Each shared instance below is created lazily with double-checked locking.
    fun sharedScanStore(): j0.a_2 {
        // The first read takes no lock, so once the instance exists, later calls return it
        // straight away.
        if (j0.a_2.X != null) {
            return j0.a_2.X
        }
        synchronized(j0.a_2::class.java) {
            // Checking again inside the lock means that two threads which both saw null create
            // only one instance.
            if (j0.a_2.X == null) {
                j0.a_2.X = j0.a_2(0)
            }
        }
        return j0.a_2.X
    }

    fun sharedScanCache(): j0.e_2 {
        if (j0.e_2.Y != null) {
            return j0.e_2.Y
        }
        synchronized(j0.e_2::class.java) {
            if (j0.e_2.Y == null) {
                j0.e_2.Y = j0.e_2(0)
            }
        }
        return j0.e_2.Y
    }

    fun sharedFrameLoader(): c6.m_2 {
        if (c6.m_2.Y != null) {
            return c6.m_2.Y
        }
        synchronized(c6.m_2::class.java) {
            if (c6.m_2.Y == null) {
                c6.m_2.Y = c6.m_2(3)
            }
        }
        return c6.m_2.Y
    }

    fun sharedMainHandler(): j0.d_2 {
        if (j0.f_2.a != null) {
            return j0.f_2.a
        }
        synchronized(j0.f_2::class.java) {
            if (j0.f_2.a == null) {
                // The wrapped Handler is bound to the main Looper, and the instance is stored on
                // j0.f_2 while its type is j0.d_2.
                j0.f_2.a = j0.d_2(Handler(Looper.getMainLooper()))
            }
        }
        return j0.f_2.a
    }
}
