package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// Lays out the body of the dialog: the image, title, message, optional custom content
// and the cancel and confirm buttons.
@Composable
private fun DialogViewContent(
    image: DrawableResource?,
    imageSize: Dp,
    title: String,
    titleAlign: TextAlign,
    message: String,
    content: @Composable (ColumnScope.() -> Unit)?,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit
) {
    // Padding comes before clip, so the 24dp margin sits outside the dialog shape. Clip comes
    // before background, so the surface colour follows dialogShape.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 24.dp)
            .wrapContentHeight()
            .clip(shape = dialogShape)
            .background(surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With fill = false this section shrinks to its content but never takes more than the
        // space left after the buttons. Long content then scrolls, and the button row stays on
        // screen.
        Column(
            modifier = Modifier.fillMaxWidth()
                .weight(1F, fill = false)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (image != null) {
                Image(
                    painter = painterResource(resource = image),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 16.dp)
                        .size(imageSize)
                )
            }

            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                textAlign = titleAlign,
                style = semiBold18,
            )

            // A blank message is skipped, so no empty 8dp gap is left under the title.
            if (message.isNotBlank()) {
                // The message follows titleAlign rather than an alignment of its own.
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 8.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = onSurfaceVariantMessage500,
                    textAlign = titleAlign,
                    style = normal14,
                )
            }
            // Custom content runs inside the scrolling column. It scrolls with the title and
            // message and can use ColumnScope modifiers.
            content?.invoke(this)
        }
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            // IntrinsicSize.Min sizes the row to its tallest button, so fillMaxHeight on the
            // confirm box stretches its primary background to match a cancel label that wraps to
            // more lines.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .clip(shape = RectangleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank cancelText drops the cancel button. Weights are shared only among the
                // boxes present, so confirm then fills the whole row. With both shown, the split
                // is 1.1 : 2, about 35% and 65%.
                if (cancelText.isNotBlank()) {
                    Box(
                        modifier = Modifier.weight(1.1f)
                            .darkClick(onClick = onCancel)
                    ) {
                        Text(
                            text = cancelText,
                            modifier = Modifier.align(alignment = Alignment.Center)
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            color = onSurfaceVariantUnedit600,
                            textAlign = TextAlign.Center,
                            style = medium16
                        )
                    }
                }

                Box(
                    modifier = Modifier.weight(2F)
                        .fillMaxHeight()
                        .background(primary)
                        .darkClick(onClick = onConfirm)
                ) {
                    Text(
                        text = confirmText,
                        modifier = Modifier.align(alignment = Alignment.Center)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = surface,
                        textAlign = TextAlign.Center,
                        style = bold16
                    )
                }
            }
            // This strip is drawn after the row in the same Box, so it overlays the top 11dp of
            // the buttons as a soft shadow. The 0.1 alpha multiplies the gradient's own alpha.
            Box(
                modifier = Modifier.alpha(0.1F)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0x66000000), Color(0x00666666))
                        )
                    )
                    .fillMaxWidth()
                    .height(11.dp)
            )
        }
    }
}
