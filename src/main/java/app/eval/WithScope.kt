/*
 * WithScope wraps another SelectionResult and forwards most lookups, calls, assignments, host
 * wrapping and its coroutine context to that delegate. It also keeps its own bindings, inherited
 * from SelectionResult, and consults them first when reading, checking, writing and deleting
 * names. getParent returns the delegate, so contexts form a chain that setBinding can walk. Global
 * writes go to the nearest scope in that chain whose isWithScope is set. Declared or already-local
 * names stay local, and other names pass outward. isCancelled turns unresolved writes and deletes
 * of protected local entries into thrown errors.
 */
package app.eval

import app.animation.FlowStepContinuation
import app.flow3.AddCarContinuation
import app.flow3.FlowController
import app.flow3.JsValue
import app.flow3.NumberValue
import app.flow3.ReferenceErrorValue
import app.flow3.SyntaxErrorValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class WithScope(
    private val delegate: SelectionResult,
    private val isWithScope: Boolean,
    private val isStrict: Boolean,
    private val value: JsValue,
    private val isSealed: Boolean,
) : SelectionResult(), CoroutineScope {

    override suspend fun getValueOf(name: JsValue): Any {
        return delegate.getValueOf(name)
    }

    /**
     * Once the delegate reports cancelled, every wrapper above it does too, whatever its own
     * isStrict.
     */
    override val isCancelled: Boolean get() = isStrict || delegate.isCancelled

    override fun valueOrNumber(): JsValue {
        // Numeric unwrapping happens only while not cancelled. Otherwise the stored value comes
        // back unchanged, even if it holds a number.
        return if (!isCancelled && value is AddCarContinuation) {
            NumberValue(value.number)
        } else if (!isCancelled && value is Number) {
            NumberValue(value)
        } else {
            value
        }
    }

    override val isActive: Boolean get() = isSealed

    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext

    override fun toJsValue(value: Any): JsValue {
        return delegate.toJsValue(value)
    }

    override fun getParent(): FlowContext? {
        return delegate
    }

    override suspend fun invokeBinding(name: JsValue, args: JsValue): Any? {
        return delegate.invokeBinding(name, args)
    }

    override suspend fun typeOfBinding(name: JsValue): Any? {
        return delegate.typeOfBinding(name)
    }

    override suspend fun resolveBinding(name: JsValue): Any {
        return delegate.resolveBinding(name)
    }

    override suspend fun evalBinding(name: JsValue): Any? {
        // Local bindings shadow the delegate's, so a name bound in both resolves here.
        return if (super.hasBinding(name)) {
            super.evalBinding(name)
        } else {
            delegate.evalBinding(name)
        }
    }

    override suspend fun hasBinding(name: JsValue): Boolean {
        return super.hasBinding(name) || delegate.hasBinding(name)
    }

    override suspend fun assignValue(value: JsValue?, newValue: JsValue?): FlowContext? {
        return delegate.assignValue(value, newValue)
    }

    override suspend fun initBinding(name: JsValue): Nothing {
        delegate.initBinding(name)
    }

    override suspend fun declareBinding(name: JsValue): Nothing {
        delegate.declareBinding(name)
    }


    override suspend fun wrapHost(host: Any): Any {
        return delegate.wrapHost(host)
    }

    override fun createController(map: Map<*, *>): FlowController {
        return delegate.createController(map)
    }

    override suspend fun getBinding(name: JsValue): JsValue? {
        return delegate.getBinding(name)
    }

    override suspend fun setBinding(name: JsValue, newValue: JsValue?, flag: DeclarationKind?) {
        val isGlobal = flag == DeclarationKind.Global
        if (isGlobal) {
            if (isWithScope) {
                super.setBinding(name, newValue, flag)
            } else {
                // to discover parent with scope
                var parent: FlowContext = this
                // With a chain A(isWithScope false) → B(true) → C, a global write on A skips to B
                // and lands in B's own bindings. If no WithScope in the chain has the flag, the
                // write reaches the first non-WithScope context.
                while (parent is WithScope && !parent.isWithScope) {
                    parent = parent.delegate
                }
                parent.setBinding(name, newValue, flag)
            }
        } else if (flag != null || bindings.containsKey(name)) {
            super.setBinding(name, newValue, flag)
        } else if (isCancelled && !hasBinding(name)) {
            throw ReferenceErrorValue("Unresolved reference $name")
        } else {
            delegate.setBinding(name, newValue, flag)
        }
    }

    override suspend fun deleteBinding(name: JsValue, force: Boolean): Boolean {
        // Local entries are pairs. A null first component marks an entry that can be removed
        // without force.
        val e = this.bindings[name] as Pair<*, *>?
        return if (e != null && (force || e.first == null)) {
            this.bindings.remove(name)
            true
        } else if (e != null && isCancelled) {
            throw SyntaxErrorValue("Delete of an unqualified identifier in strict mode.", null)
        } else if (e != null) {
            false
        } else {
            delegate.deleteBinding(name, force)
        }
    }

    override suspend fun callBinding(name: JsValue, types: JsValue) = delegate.callBinding(name, types)

    override suspend fun assignRef(target: JsValue, newValue: JsValue): FlowContext? {
        return delegate.assignRef(target, newValue)
    }

    override suspend fun readBinding(name: JsValue?): JsValue? {
        return delegate.readBinding(name)
    }

    override suspend fun findBinding(name: JsValue): Any? {
        return delegate.findBinding(name)
    }

    override fun evalStep(target: JsValue?, value: JsValue?, step: FlowStepContinuation): Any? {
        return delegate.evalStep(target, value, step)
    }

    override suspend fun setProperty(obj: JsValue?, v: JsValue?): JsValue? {
        return delegate.setProperty(obj, v)
    }
}
