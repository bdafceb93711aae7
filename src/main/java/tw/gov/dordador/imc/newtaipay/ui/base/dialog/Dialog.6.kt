package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold22
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ToastShape

// Image toast: an image, a title and an optional message; onFinished is called after 1.6 seconds.
@Composable
fun ImageToastView(
    image: Painter,
    title: String,
    message: String = "",
    onFinished: () -> Unit = {}
) {
    // Keyed on Unit so recomposition never restarts the 1600 ms timer; if the toast leaves
    // composition first, the coroutine is cancelled and onFinished is not called.
    LaunchedEffect(Unit) {
        delay(1600L)
        onFinished()
    }

    // Dismiss requests are ignored, so the toast stays up until the caller reacts to onFinished.
    BaseDialog(onDismissRequest = {}) {
        // Modifier order matters: the 24dp padding before clip and background insets the card, and
        // the later padding is its inner spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentHeight()
                .clip(ToastShape)
                .background(Surface)
                .padding(horizontal = 16.dp, vertical = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Null description marks the image as decorative.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier.size(92.dp)
            )

            Text(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .fillMaxWidth(),
                text = title,
                color = OnSurfaceVariantDark800,
                textAlign = TextAlign.Center,
                style = SemiBold22
            )

            // Blank or whitespace-only messages skip this Text and its 12dp gap.
            if (message.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    text = message,
                    color = OnSurfaceVariantDarkGray700,
                    textAlign = TextAlign.Center,
                    style = Normal16
                )
            }
        }
    }
}
