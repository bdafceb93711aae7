package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import io.github.alexzhirkevich.compottie.LottieAnimationState

/**
 * Helper to check if lottery animation is finished.
 */
internal fun checkLotteryFinished(
    progress: LottieAnimationState,
    onFinished: () -> Unit
) {
    val progressValue = progress.value
    // An exact float match, so onFinished runs only once progress reaches precisely 1.
    if (progressValue == 1f) {
        // Lottie animation completed.
        onFinished()
    }
}
