// Stands for io.github.alexzhirkevich:qrose (Compose QR code painter; its Android artifact is not on
// Maven Central). Only the members the app calls; the code matrix comes from zxing core.
package io.github.alexzhirkevich.qrose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream

/** Draws [data] as a QR code filling the painter's size, dark modules on a clear ground. */
class QrCodePainter(val data: String) : Painter() {

    private val matrix: BitMatrix = QRCodeWriter().encode(
        data, BarcodeFormat.QR_CODE, 0, 0,
        mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.CHARACTER_SET to "UTF-8")
    )

    override val intrinsicSize: Size
        get() = Size(matrix.width * MODULE_SIZE, matrix.height * MODULE_SIZE)

    override fun DrawScope.onDraw() {
        drawModules(matrix, Color.Black)
    }

    private companion object {
        const val MODULE_SIZE = 10f
    }
}

@Composable
fun rememberQrCodePainter(data: String): QrCodePainter = remember(data) { QrCodePainter(data) }

/** Renders the painter into a [width] x [height] bitmap and encodes it in [format]. */
fun Painter.toByteArray(
    width: Int,
    height: Int,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): ByteArray {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val size = Size(width.toFloat(), height.toFloat())
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), size) {
        with(this@toByteArray) { draw(size) }
    }
    return ByteArrayOutputStream().use {
        bitmap.compress(format, 100, it)
        it.toByteArray()
    }
}

/** Fills each set cell of [matrix], scaled to the draw size. */
internal fun DrawScope.drawModules(matrix: BitMatrix, color: Color) {
    val cellWidth = size.width / matrix.width
    val cellHeight = size.height / matrix.height
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            if (matrix[x, y]) {
                drawRect(color, Offset(x * cellWidth, y * cellHeight), Size(cellWidth, cellHeight))
            }
        }
    }
}
