/*
 * Defines composable lambdas for dialog content. One shows a looping loading animation. Another
 * shows a looping uploading animation with a title and subtitle stacked under it, and a third
 * places MessageToastView in a start-aligned column. Both animations read Lottie JSON from bundled
 * resource files, build a composition with the compottie library and draw it through a painter in
 * an Image. The file-level opt-in accepts ExperimentalResourceApi for the resource calls used
 * here.
 */
@file:OptIn(ExperimentalResourceApi::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import org.jetbrains.compose.resources.ExperimentalResourceApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import io.github.alexzhirkevich.compottie.rememberLottieComposition
import io.github.alexzhirkevich.compottie.rememberLottiePainter
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_uploading_subtitle
import briraren.composeapp.generated.resources.alert_uploading_title
import briraren.composeapp.generated.resources.image_loading
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary

/**
 * Both animation painters use Int.MAX_VALUE iterations, so the animation keeps repeating for as
 * long as it is shown.
 */
object ComposableSingletonsDialog {
    // Looping loading animation
    internal val `lambda$_1695988234`: @Composable () -> Unit = {
        val result = rememberLottieComposition {
            // Runs inside the spec block passed to rememberLottieComposition. The file bytes are
            // decoded as UTF-8 into the JSON text the spec needs.
            val loadingJson = Res.readBytes("files/loading.json").decodeToString()
            // As the last expression of the block, this spec is the value returned to
            // rememberLottieComposition.
            LottieCompositionSpec.JsonString(loadingJson)
        }
        Image(
            painter = rememberLottiePainter(
                composition = result.value,
                iterations = Int.MAX_VALUE,
            ),
            contentDescription = stringResource(Res.string.image_loading),
            modifier = Modifier.size(size = 136.dp),
        )
    }

    // Looping uploading animation with title and subtitle
    internal val `lambda$_832098053`: @Composable () -> Unit = {
        val result = rememberLottieComposition {
            // Same pattern as the loading lambda, but it reads files/uploading.json instead.
            val uploadingJson = Res.readBytes("files/uploading.json").decodeToString()
            LottieCompositionSpec.JsonString(uploadingJson)
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is 88 dp here against 136 dp in the loading lambda, and it is the first
            // child, so the texts stack below it.
            Image(
                painter = rememberLottiePainter(
                    composition = result.value,
                    iterations = Int.MAX_VALUE,
                ),
                contentDescription = stringResource(
                    resource = Res.string.image_loading,
                ),
                modifier = Modifier.size(size = 88.dp),
            )
            // The Column's alignment centers the Text box, while textAlign centers the lines
            // inside it. Both are needed for a wrapped title to look centered.
            Text(
                text = stringResource(
                    resource = Res.string.alert_uploading_title,
                ),
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                    ),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = bold18,
            )
            // The 6 dp gap is measured from the title's bottom, because Column places its children
            // in order.
            Text(
                text = stringResource(
                    resource = Res.string.alert_uploading_subtitle,
                ),
                modifier = Modifier
                    .padding(
                        top = 6.dp,
                    ),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = medium16,
            )
        }
    }

    /**
     * Lays out its single child against the start edge rather than centering it.
     */
    internal val `lambda$_98847412`: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // Passes a literal text and the Long value 1000L; how they are used depends on
            // MessageToastView.
            MessageToastView("GOGO", 1000L)
        }
    }
}
