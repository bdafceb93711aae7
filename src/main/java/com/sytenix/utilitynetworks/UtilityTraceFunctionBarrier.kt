package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.getCoreElement
import com.sytenix.internal.jni.CoreUtilityTraceFunctionBarrier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A trace barrier based on a trace function.
 *
 * The [traceFunction] is the [UtilityTraceFunction] that will be evaluated.
 * The [comparisonOperator] compares the result of the [traceFunction] with [value].
 */
public class UtilityTraceFunctionBarrier internal constructor(internal val coreUtilityTraceFunctionBarrier: CoreUtilityTraceFunctionBarrier) {

    /**
     * A constructor of UtilityTraceFunctionBarrier.
     *
     * @param traceFunction the trace function of the barrier
     * @param comparisonOperator the comparison operator of the barrier
     * @param value the value compared to the trace function
     */
    public constructor(
        traceFunction: UtilityTraceFunction,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any
    ) : this(
        CoreUtilityTraceFunctionBarrier(
            traceFunction.coreUtilityTraceFunction,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            value.getCoreElement(),
        )
    ) {
        // Caching the caller's objects means the getters return these same instances instead of
        // converting the core values back into new wrappers.
        _traceFunction = traceFunction
        _value = value
    }

    /**
     * A utility attribute comparison operator value of the function barrier.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(coreUtilityTraceFunctionBarrier.comparisonOperator)

    /**
     * Null until the public constructor sets it or the getter first converts the core trace
     * function; later reads return this cached wrapper.
     */
    private var _traceFunction: UtilityTraceFunction? = null

    /**
     * The trace function to compute.
     */
    public val traceFunction: UtilityTraceFunction
        get() = _traceFunction ?: UtilityTraceFunction.Factory.convertToPublic(coreUtilityTraceFunctionBarrier.traceFunction)!!.also {
            _traceFunction = it
        }

    /**
     * Lazily cached like the trace function. The !! in the getter throws if the core value
     * converts to null, so value never returns null.
     */
    private var _value: Any? = null

    /**
     * The value compared to the result of the trace function.
     */
    public val value: Any
        get() = _value ?: coreUtilityTraceFunctionBarrier.value.convertToPublic<Any>()!!.also {
            _value = it
        }

    /** Wraps core trace function barriers in public ones. */
    public object Factory : WrappingFactory<CoreUtilityTraceFunctionBarrier, UtilityTraceFunctionBarrier>(::UtilityTraceFunctionBarrier)

}
