/*
 * Draws a Composition at the progress returned by a lambda, through a CompositionRenderer that is
 * attached to an AnimationState built once in the constructor. The drawing method j scales
 * imageMatrix from the composition's packed size to the packed value from h(). It then sets the
 * layer's progress for one render and puts it back afterwards. b stores an alpha between 0 and 1
 * that later draws use, and i reports the packed size.
 */
package app.flow4

import animation.AnimationState
import assets.Asset
import k3.g0_2
import kotlin.coroutines.CoroutineContext as h_2
import m3.d_2
import matrix.MatrixUtils
import app.ui4.m0_2
import p3.b_2
import q2.h0_2
import androidx.compose.runtime.MutableState as k1_2
import render.CompositionRenderer

class LottieDrawable(
	val composition: Composition,
	progress: () -> Float,
	assets: List<Asset>,
	totalScreenViews: Map<*, *>?,
	textMeasurer: m0_2,
	usePathInterpolatorParser: Boolean,
	autoPlay: Boolean,
	cacheComposition: Boolean,
	assetRepository: Boolean,
	fontAssetDelegate: Boolean,
	coroutineContext: h_2,
	destination: Function2<*, *, *>?
) : b_2() {
	/** Width and height of the composition, packed into one value (width in the high bits). */
	val size: Long = composition.lottieData.let {
		(it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL)
	}
	private val progressState: h0_2<Float> = q2.c_2.r(progress::invoke)
	private val imageMatrix: FloatArray = g0_2.a()
	private val alphaState: k1_2<Float> = runtime.ComposeEffects.mutableStateOf(1f)

	private val renderer = CompositionRenderer(composition)

	private val currentProgress: h0_2<Float> = q2.c_2.r { progressState.value }

	private val compositionLayer = AnimationState(
		composition, assets.associateBy { it.id }, totalScreenViews, currentProgress.value, textMeasurer,
		usePathInterpolatorParser, cacheComposition, autoPlay, assetRepository, fontAssetDelegate,
		renderer, coroutineContext, destination
	)

	init {
		renderer.attach(compositionLayer)
	}

	/**
	 * Values outside 0..1, NaN included, return false and leave the stored alpha unchanged.
	 */
	override fun b(p: Float): Boolean {
		if (p in 0f..1f) {
			alphaState.value = p

			return true
		} else return false
	}

	override fun i(): Long = size

	override fun d_2.j() {
		val size = this@LottieDrawable.size
		val matrix = imageMatrix
		try {
			MatrixUtils.reset(matrix)
			// Example: if h() packs 200 and 100 and size packs 100 and 50, both scale factors are
			// 2. The high 32 bits are width and the low 32 bits are height.
			MatrixUtils.scale(
				matrix,
				Float.fromBits((this.h() shr 32).toInt()) / Float.fromBits((size shr 32).toInt()),
				Float.fromBits((this.h() and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
			)

			val layer = compositionLayer
			val progress = currentProgress.value
			// The layer's own progress is saved so this draw can override it without changing it
			// for anyone else.
			val originalProgress = layer.progress
			try {
				layer.progress = progress
				renderer.render(this, matrix, alphaState.value, layer)
			} finally {
				// Runs even when rendering throws, so the layer never keeps the progress from this
				// draw.
				layer.progress = originalProgress
			}
		} catch (t: Throwable) {
			// Any failure in drawing is printed with its stack trace instead of leaving the draw
			// call.
			println("⛔ [Fentevia] ${"Lottie crashed in draw :C"}")
			t.printStackTrace()
		}
	}
}
