package app.flow4

import app.eval.FlowContext
import util.Callables
import util.Runtimes
import value.EmptyResult
import value.JsValue

/**
 * Runs the builtin selected by [stepIndex] on the values in [layerInfoTabs].
 * The last builtin returns [EmptyResult] when the runtime has no function for it.
 */
suspend fun FlowContext.runLayerStep(stepIndex: Int, layerInfoTabs: List<JsValue>): Any? = when (stepIndex) {
	// Several step indices share one operation, and only the first two values are read.
	0, 1    -> sum(layerInfoTabs[0], layerInfoTabs[1])
	2       -> sub(layerInfoTabs[0], layerInfoTabs[1])
	3, 4, 5 -> mul(layerInfoTabs[0], layerInfoTabs[1])
	6       -> div(layerInfoTabs[0], layerInfoTabs[1])
	else    -> {
		val function = Runtimes.of(this).fallback
		if (function != null) {
			val callable = Callables.bind(function, this)
			Callables.call(this, layerInfoTabs[0], callable)
		} else {
			EmptyResult
		}
	}
}
