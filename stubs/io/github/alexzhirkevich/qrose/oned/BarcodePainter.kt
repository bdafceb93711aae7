// Stands for the one-dimensional barcode part of io.github.alexzhirkevich:qrose (qrose-oned; not on
// Maven Central for Android). Only the members the app calls; the bars come from zxing core.
package io.github.alexzhirkevich.qrose.oned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import io.github.alexzhirkevich.qrose.drawModules

enum class BarcodeType(internal val format: BarcodeFormat) {
    Ean8(BarcodeFormat.EAN_8),
    Ean13(BarcodeFormat.EAN_13),
    UPCE(BarcodeFormat.UPC_E),
    UpcA(BarcodeFormat.UPC_A),
    Code39(BarcodeFormat.CODE_39),
    Code93(BarcodeFormat.CODE_93),
    Code128(BarcodeFormat.CODE_128),
    Codabar(BarcodeFormat.CODABAR),
    ITF(BarcodeFormat.ITF),
}

/** A painter drawing [data] as a barcode of [type], its bars stretched over the draw size. */
@Composable
fun rememberBarcodePainter(data: String, type: BarcodeType): Painter = remember(data, type) {
    val matrix = MultiFormatWriter().encode(data, type.format, 0, 1, mapOf(EncodeHintType.MARGIN to 0))
    object : Painter() {
        override val intrinsicSize: Size
            get() = Size(matrix.width * 2f, matrix.width * 2f * 0.5f)

        override fun DrawScope.onDraw() {
            drawModules(matrix, Color.Black)
        }
    }
}
