package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.image_lottery
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

@Composable
private fun ActionSheetCell(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(surface)
            .darkClick(onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            style = normal18,
            color = primaryVariant500,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun LotteryView(onFinished: () -> Unit) {
    // The dismiss handler does nothing, so back presses and outside taps leave the dialog up; the
    // caller learns the animation ended only through onFinished.
    BaseDialog(onDismissRequest = {}) {
        val composition = rememberLottieComposition {
            // The JSON file is read and decoded as UTF-8 inside the composition spec.
            LottieCompositionSpec.JsonString(Res.readBytes("files/Lottery_landscape.json").decodeToString())
        }
        // A single iteration lets progress reach 1f and stay there; with repeats it would wrap
        // back to 0 and the end check could be missed or repeated.
        val progress by animateLottieCompositionAsState(composition.value, iterations = 1)
        // Notify the caller once the animation has played through
        LaunchedEffect(progress) {
            // The effect restarts on each progress change and fires only on exactly 1f. Until the
            // composition loads, progress stays below that.
            if (progress == 1f) {
                onFinished()
            }
        }
        Image(
            painter = rememberLottiePainter(
                composition = composition.value,
                progress = { progress }
            ),
            contentDescription = stringResource(Res.string.image_lottery),
            modifier = Modifier
                .height(314.dp)
                .width(253.dp),
        )
    }
}
