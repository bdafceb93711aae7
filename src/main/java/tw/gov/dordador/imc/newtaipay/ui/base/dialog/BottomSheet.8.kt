package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.copy
import briraren.composeapp.generated.resources.ic_copy
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal32
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.recordCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton

/**
 * 機碼 BottomSheet
 * Shows the serial code with a button that copies it to the clipboard.
 */
@Composable
fun SerialBottomSheet(title: String, code: String, showBottomSheet: MutableState<Boolean>) {
    // The clipboard manager is read here because CompositionLocal values can't be read inside the
    // onClick lambda.
    val clipboardManager = LocalClipboardManager.current
    CloseBottomSheet(title = title, state = showBottomSheet) {
        // The content lambda runs in a column scope. weight with fill = false lets this column
        // shrink to its content but never grow past the sheet's remaining height, so a long code
        // scrolls instead of pushing the sheet off screen.
        Column(
            modifier = Modifier
                .weight(1f, false)
                .navigationBarsPadding()
                .fillMaxWidth()
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(vertical = 16.dp, horizontal = 26.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clip runs before background so the fill follows recordCardShape.
            Text(
                text = code,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(recordCardShape)
                    .background(color = surfaceVariantPrime)
                    .padding(16.dp),
                color = onSurfaceVariantDark800,
                style = normal32,
                textAlign = TextAlign.Center
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 160.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Copies the code exactly as shown, with no text styling.
                ActionButton(text = stringResource(Res.string.copy), onClick = {
                    clipboardManager.setText(buildAnnotatedString {
                        append(code)
                    })
                })

                // Declared after the button, so the Box draws the icon on top of the button's
                // right end. It has no content description because the button's text already
                // labels the action.
                Image(
                    painter = painterResource(resource = Res.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 16.dp)
                        .size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
