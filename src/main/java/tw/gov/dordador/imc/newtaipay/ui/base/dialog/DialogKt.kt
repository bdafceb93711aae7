package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold22
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.toastShape

// Toast-style message dialog that calls onFinished after the given delay.
@Composable
fun MessageToastView(message: String, duration: Long, onFinished: () -> Unit = {}) {
    // Keyed on Unit, so the timer starts once per entry into composition; later changes to
    // duration or onFinished do not restart it. Leaving composition before the delay ends cancels
    // it, and onFinished is then never called.
    LaunchedEffect(Unit) {
        delay(duration)
        onFinished.invoke()
    }

    // Dismiss requests are ignored, so only the timer reports completion.
    BaseDialog(
        onDismissRequest = {},
    ) {
        // Modifier order matters: the first padding is an outer margin outside the clipped
        // background, the second is inner spacing around the text.
        Column(
            modifier = Modifier
                .padding(22.dp)
                .clip(toastShape)
                .background(
                    color = surface,
                )
                .padding(
                    horizontal = 22.dp,
                    vertical = 20.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = message,
                color = onSurfaceVariantDark800,
                style = semiBold22,
                textAlign = TextAlign.Center,
            )
        }
    }
}
