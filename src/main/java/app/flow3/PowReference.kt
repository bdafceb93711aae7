/*
 * Wraps Math.pow as an untyped two-argument function carrying FunctionReferenceImpl metadata; POW
 * is the shared instance.
 */
package app.flow3

import kotlin.jvm.internal.FunctionReferenceImpl
import math.MathClass

// Callable reference to pow(Double, Double)
class PowReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    /**
     * Non-Number arguments, including null, throw ClassCastException; invoke(2, 3) gives 8.0.
     */
    override fun invoke(base: Any?, exponent: Any?): Any = Math.pow((base as Number).toDouble(), (exponent as Number).toDouble())

    companion object {
        val POW = PowReference(2, MathClass::class.java, "pow", "pow(DD)D", 1)
    }
}
