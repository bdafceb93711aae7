/*
 * Small helpers: a test for Unicode punctuation categories, a lookup of the effects state held by
 * the root host, and conversion of any object to a runtime value.
 */
package app.ui5

import app.effects.ComposeEffectsState
import app.eval.FlowContext
import app.flow3.JsValue
import app.host.RuntimeHost
import app.lookup.findRoot

/**
 * True only for the seven Unicode punctuation categories, so symbol categories such as math or
 * currency signs give false.
 */
fun isPunctuation(codePoint: Int): Boolean =
    when (Character.getType(codePoint)) {
        Character.DASH_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(),
        Character.CONNECTOR_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        -> true
        else -> false
    }

/**
 * Throws ClassCastException when the root found is not a RuntimeHost.
 */
fun FlowContext.getRootState(): ComposeEffectsState =
    (findRoot() as RuntimeHost).effectsState

fun Any.resolveNode(runtime: FlowContext): JsValue = runtime.toValue(this)
