/*
 * Reads the bundled lottery animation file and wraps its text as a Lottie composition spec; the
 * file-wide opt-in covers the experimental resource API.
 */
@file:OptIn(ExperimentalResourceApi::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import org.jetbrains.compose.resources.ExperimentalResourceApi
import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import briraren.composeapp.generated.resources.Res

/**
 * Helper to load lottery composition.
 */
internal suspend fun loadLotteryComposition(): LottieCompositionSpec {
    return LottieCompositionSpec.JsonString(
        Res.readBytes("files/lottery.json").decodeToString(),
    )
}
