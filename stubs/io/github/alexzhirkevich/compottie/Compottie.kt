// Stand-in for the Lottie renderer Compottie (io.github.alexzhirkevich:compottie; Maven Central serves
// it only for desktop, drawing through Skia). It reads the animation's size and frame range from
// its JSON and plays the progress from 0 to 1 over that time; the painter draws nothing.
package io.github.alexzhirkevich.compottie

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class LottieComposition(
    val width: Float,
    val height: Float,
    val startFrame: Float,
    val endFrame: Float,
    val frameRate: Float,
) {
    val durationFrames: Float get() = endFrame - startFrame
    val durationMillis: Int get() = if (frameRate > 0f) (durationFrames / frameRate * 1000f).toInt() else 0
}

interface LottieCompositionSpec {
    val key: String?
    suspend fun load(): LottieComposition

    companion object {
        /** The composition from a Lottie JSON document (its "w", "h", "ip", "op" and "fr"). */
        fun JsonString(jsonString: String): LottieCompositionSpec = object : LottieCompositionSpec {
            override val key: String? = null

            override suspend fun load(): LottieComposition {
                val json: JsonObject = Json.parseToJsonElement(jsonString).jsonObject
                fun number(name: String) = json[name]?.jsonPrimitive?.floatOrNull ?: 0f
                return LottieComposition(number("w"), number("h"), number("ip"), number("op"), number("fr"))
            }
        }
    }
}

@Composable
fun rememberLottieComposition(vararg keys: Any?, spec: suspend () -> LottieCompositionSpec): State<LottieComposition?> {
    val result = remember(*keys) { mutableStateOf<LottieComposition?>(null) }
    LaunchedEffect(*keys) {
        result.value = spec().load()
    }
    return result
}

/** Progress from 0 to 1 over the composition's duration, played [iterations] times; 0 until it is loaded. */
@Composable
fun animateLottieCompositionAsState(composition: LottieComposition?, iterations: Int = 1): State<Float> =
    animateFloatAsState(
        targetValue = if (composition == null) 0f else 1f,
        animationSpec = tween(durationMillis = (composition?.durationMillis ?: 0) * iterations, easing = LinearEasing),
        label = "lottie",
    )

@Composable
fun rememberLottiePainter(composition: LottieComposition?, progress: () -> Float): Painter =
    remember(composition) {
        object : Painter() {
            override val intrinsicSize: Size =
                if (composition == null) Size.Unspecified else Size(composition.width, composition.height)

            override fun DrawScope.onDraw() {
                progress()
            }
        }
    }
