/*
 * Loads one of three bundled Lottie JSON files by index and wraps its decoded text as a
 * composition spec.
 */
package app.dialogs

import briraren.composeapp.generated.resources.Res
import io.github.alexzhirkevich.compottie.LottieCompositionSpec

/**
 * Index 0 picks the uploading file and 1 the loading file; every other value, negatives included,
 * falls back to the lottery file.
 */
suspend fun AnimationLoader(index:Int) = LottieCompositionSpec.JsonString(Res.readBytes(
    if(index==0) "files/uploading.json" else if (index==1) "files/loading.json" else "files/lottery.json").decodeToString())
