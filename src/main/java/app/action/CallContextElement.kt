/*
 * Wraps a whole CoroutineContext as a single context element stored under KEY; EngineScope adds
 * one holding the context it built for a call.
 */
package app.action

import app.keys.ElementKey
import kotlin.coroutines.CoroutineContext

class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    /**
     * Folding visits only this element, not the elements of the wrapped callContext.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    /**
     * get, minusKey and plus defer to the interface defaults, which match against the key returned
     * below.
     */
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override val key: CoroutineContext.Key<*>
        get() = KEY

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }

    companion object {
        val KEY: ElementKey = ElementKey(1)
    }
}
