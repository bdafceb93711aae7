/*
 * Draws a tappable title line and paints a GraphicsLayer onto an Android Surface. showTitle
 * chooses the text and background colours from the selected flag, then builds a full-width,
 * shaped, clickable modifier chain for Text. drawToSurface locks a hardware canvas and clears it.
 * It then draws the layer through a CanvasDrawScope sized to that canvas, and posts the result.
 */
package app.ui5

import android.graphics.PorterDuff
import android.view.Surface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import theme.TitleSelectedBackground
import theme.TitleSelectedText
import theme.TitleShape
import theme.TitleTextStyle
import theme.TitleUnselectedBackground
import theme.TitleUnselectedText
import widgets.clickableItem

@Composable
fun showTitle(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    selectedTextColor: Color = TitleSelectedText,
    unselectedTextColor: Color = TitleUnselectedText,
    selectedBackground: Color = TitleSelectedBackground,
    unselectedBackground: Color = TitleUnselectedBackground,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The selected flag also picks the background and is passed to clickableItem.
    val color1 = if (selected) selectedTextColor else unselectedTextColor
    // When enabled is false the item still takes the click, but the handler skips onClick.
    Text(
        text = title,
        modifier = androidx.compose.foundation.layout.a_2.m(
            modifier
                .fillMaxWidth()
                .shaped(TitleShape)
                .background(if (selected) selectedBackground else unselectedBackground, RectangleShape)
                .clickableItem(selected) { if (enabled) onClick() },
            13
        ),
        color = color1,
        textAlign = TextAlign.Center,
        style = TitleTextStyle,
    )
}

fun drawToSurface(
    mSurface: Surface,
    mBitmap: GraphicsLayer,
    mDensity: Density,
    mRenderLayer: CanvasDrawScope
) {
    // lockHardwareCanvas must be paired with unlockCanvasAndPost, and the finally block makes that
    // happen even if drawing throws.
    val canvas = mSurface.lockHardwareCanvas()

    try {
        // 清空画布
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        // 执行绘制
        mRenderLayer.draw(
            mDensity,
            mRenderLayer.layoutDirection,
            Canvas(canvas),
            Size(canvas.width.toFloat(), canvas.height.toFloat())
        ) {
            // Draws with the given density and the scope's own layout direction across the full
            // canvas size, so the layer is placed in canvas pixel coordinates.
            drawLayer(mBitmap)
        }
    } finally {
        // Posting hands the frame to the Surface's consumer, and the canvas must not be used after
        // this call.
        mSurface.unlockCanvasAndPost(canvas)
    }
}
