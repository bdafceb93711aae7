/*
 * Exposes one callable whose behaviour is fixed at construction by stage. Stage 0 builds a
 * time-averaging sampler from a function definition, stage 1 reads an entry from a property group,
 * stages 2 and 4 look a name up in a table, and stage 3 reads the text of a text layer. Each stage
 * casts source, and stage 3 also casts data, to the type it expects, so a mismatched pairing
 * throws a ClassCastException on the first call.
 */
package animation

import app.content.ContentTable
import app.effects.GroupEntry
import app.effects.PropertyGroup
import app.eval.FlowContext
import app.flow3.JsValue
import app.layers.LayerTable
import app.layers.TextLayer
import app.serial2.FunctionDefinition
import app.text.TextDocument
import app.time.evaluateAtTime
import app.ui5.RuntimeHelpers
import app.ui5.RuntimeHelpers.getRootState

internal class ExpressionResolver(
    private val stage: Int,
    private var data: Any?,
    private var layer: FlowContext?,
    private val source: Any?,
) {

    suspend operator fun invoke(
        c: FlowContext,
        args: List<JsValue?>,
    ): Any? {
        // Any stage outside 0 to 3, including a negative one, falls through to the field-name
        // lookup.
        return when (stage) {
            0 -> resolveFunction(c, args)
            1 -> resolveCompanion(args)
            2 -> resolveStringMap(c, args)
            3 -> resolveStateName(c)
            else -> resolveFieldName(args)
        }
    }

    private fun resolveFunction(c: FlowContext, args: List<JsValue?>): Any? {
        // A missing or non-numeric argument falls back to a default. For example, arguments [1.0]
        // give a window of 1.0 with 5 samples.
        val damping = (args.getOrNull(0)?.evaluate(c) as? Number)?.toFloat() ?: 0.4f
        val sampleCount = (args.getOrNull(1)?.evaluate(c) as? Number)?.toInt() ?: 5
        val expr = args.getOrNull(2)

        val f = source as FunctionDefinition
        return evaluateAtTime(
            c,
            expr,
            ExpressionSampler(f, damping, sampleCount, c),
        )
    }

    // Looks an entry up by index for numeric keys, else by name and then by its alternative name.
    private fun resolveCompanion(args: List<JsValue?>): Any? {
        val group = source as PropertyGroup
        val keyExpr = args[0]
        // The key is evaluated against the stored layer rather than the call's context, and a null
        // key yields null. A numeric key such as 2.7 is truncated to index 2.
        val key = keyExpr?.evaluate(layer) ?: return null
        val state: GroupEntry? = when (key) {
            is Number -> group.byIndex[key.toInt()]
            else -> group.byName[key.toString()] ?: group.byAltName[key.toString()]
        }

        if (state == null) return null
        val stateExpr = state.value ?: return null
        val stateEvalResult = stateExpr.raw(getRootState(layer))
        return stateEvalResult?.let { resultValue ->
            RuntimeHelpers.resolveNode(resultValue, layer)
        }
    }

    private fun resolveStringMap(c: FlowContext, args: List<JsValue?>): Any? {
        // Unlike stage 1, this key is evaluated against the call's context.
        val key = args[0]?.evaluate(c)?.toString() ?: return null
        return (source as LayerTable).byName[key]
    }

    private fun resolveStateName(c: FlowContext): Any? {
        val textData = (data as TextLayer).textContent.textData
        val state = getRootState(c)
        val text = (textData.documents.raw(state) as TextDocument).text
        // A null text gives null instead of a resolved node.
        return if (text != null) RuntimeHelpers.resolveNode(text, source as FlowContext) else null
    }

    private fun resolveFieldName(args: List<JsValue?>): Any? {
        val key = args[0]?.evaluate(layer)?.toString() ?: return null
        return (source as ContentTable).byName[key]
    }
}
