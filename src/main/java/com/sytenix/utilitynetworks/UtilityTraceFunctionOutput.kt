package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceFunctionOutput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an output of a trace function.
 */
public class UtilityTraceFunctionOutput internal constructor(internal val coreUtilityTraceFunctionOutput: CoreUtilityTraceFunctionOutput) {

    /**
     * Filled on first read of function, so later reads return the same wrapper instead of
     * converting the core function again.
     */
    private var _function: UtilityTraceFunction? = null

    /**
     * The trace function that corresponds to this output.
     */
    public val function: UtilityTraceFunction
        get() = _function ?: UtilityTraceFunction.Factory.convertToPublic(coreUtilityTraceFunctionOutput.function)!!.also { _function = it }

    /**
     * Cached like function. The getter's !! throws if the core result converts to null, so result
     * never returns null.
     */
    private var _result: Any? = null

    /**
     * The result of evaluating the trace function.
     */
    public val result: Any
        get() = _result ?: coreUtilityTraceFunctionOutput.result.convertToPublic<Any>()!!.also { _result = it }

    /** Wraps core trace function outputs in public ones. */
    public object Factory : WrappingFactory<CoreUtilityTraceFunctionOutput, UtilityTraceFunctionOutput>(::UtilityTraceFunctionOutput)
}
