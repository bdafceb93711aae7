/*
 * Wraps a coroutine Job as a script promise object that reports type "object". Job behaviour is
 * delegated, and value and toPrimitive both return the wrapped Job. Two wrappers around the same
 * Job are equal and share a hash.
 */
package app.flow3

import app.eval.FlowContext
import app.eval.PropertyHolder
import app.text.EmptyCollections
import app.util.ScriptEvaluator
import kotlinx.coroutines.Job

class PromiseJob(private val delegate: Job) : JsValue, PropertyHolder, Job by delegate {
    override val type: String
        get() = "object"

    override val value: Any
        get() = delegate

    override fun toString(): String {
        return "Promise"
    }

    override suspend fun ownKeys(runtime: FlowContext, enumerable: Boolean): Any? {
        // No own keys are reported, whatever enumerable is.
        return EmptyCollections
    }

    override suspend fun delete(property: JsValue, runtime: FlowContext): Boolean {
        // Deletion reports success without removing anything.
        return true
    }

    override suspend fun resolve(runtime: FlowContext): Any? {
        // The wrapped Job is not consulted; settling goes through the Promise of the root found
        // from runtime.
        val root = ScriptEvaluator.findRoot(runtime)
        return root.Promise.settle(ResolveMode.DEFAULT, runtime)
    }

    override fun toPrimitive(runtime: FlowContext): Any? {
        return delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is PromiseJob && delegate == other.delegate
    }
}
