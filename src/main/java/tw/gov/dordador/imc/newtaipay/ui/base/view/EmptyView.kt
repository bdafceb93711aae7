/*
 * Shows an empty-state placeholder: an image 24dp above a centered gray caption, positioned inside
 * a box by bias alignment. The outer Box is sized only by the caller's modifier, while the inner
 * Column wraps its content so the bias has free space to shift it.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_record
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400

/**
 * 記錄畫面 無資料的空頁
 */
@Composable
fun EmptyView(
    title: String,
    modifier: Modifier = Modifier,
    image: DrawableResource = Res.drawable.empty_record,
    textWidth: Dp = 150.dp,
    alignment: BiasAlignment = BiasAlignment(horizontalBias = 0f, verticalBias = -0.2f),
    maxImageSize: Dp = Dp.Unspecified,
) {
    // With no size given, the Box shrinks to the column and alignment has no visible effect.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Bias maps to free space: verticalBias -0.2 places the column at (1 - 0.2) / 2 = 0.4 of
        // it, so a 200dp column in a 1000dp box starts 320dp down.
        Column(
            modifier =
                Modifier
                    .wrapContentSize()
                    .align(alignment),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With the default Dp.Unspecified, sizeIn sets no cap; a null description marks the
            // image decorative.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.sizeIn(maxWidth = maxImageSize, maxHeight = maxImageSize),
                contentScale = ContentScale.Fit,
            )
            // A fixed width makes longer titles wrap into centered lines.
            Text(
                text = title,
                modifier = Modifier.width(textWidth),
                color = onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
                style = normal16,
            )
        }
    }
}

@Preview
@Composable
private fun EmptyPreview() {
    EmptyView(
        title = "暫無店家資訊",
        modifier = Modifier.fillMaxSize(),
    )
}
