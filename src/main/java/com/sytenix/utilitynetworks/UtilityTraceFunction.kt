package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceFunction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an operation done during a trace.
 */
public class UtilityTraceFunction internal constructor(
    internal val coreUtilityTraceFunction: CoreUtilityTraceFunction
) {

    /**
     * Creates a utility trace function.
     * @param functionType The trace function [UtilityTraceFunctionType].
     * @param networkAttribute [UtilityNetworkAttribute] used in the function results.
     * @param condition to apply on trace elements that have the network attribute.
     */
    public constructor(
        functionType: UtilityTraceFunctionType,
        networkAttribute: UtilityNetworkAttribute,
        condition: UtilityTraceCondition? = null
    ) : this(
        createCoreUtilityTraceFunction(
            functionType,
            networkAttribute,
            condition
        )
    ) {
        // populate cached properties
        _networkAttribute = networkAttribute
        // Seeding the caches makes the getters return the caller's own objects rather than new
        // wrappers of the core's. A null condition leaves that cache empty.
        _condition = condition
    }

    public companion object {

        private fun createCoreUtilityTraceFunction(
            functionType: UtilityTraceFunctionType,
            networkAttribute: UtilityNetworkAttribute,
            condition: UtilityTraceCondition? = null
        ): CoreUtilityTraceFunction {
            // A null condition selects the two-argument core constructor instead of passing null
            // through.
            return if (condition == null) {
                CoreUtilityTraceFunction(
                    functionType.coreUtilityTraceFunctionType,
                    networkAttribute.coreUtilityNetworkAttribute,
                )
            } else {
                CoreUtilityTraceFunction(
                    functionType.coreUtilityTraceFunctionType,
                    networkAttribute.coreUtilityNetworkAttribute,
                    condition.coreUtilityTraceCondition
                )
            }
        }
    }

    /**
     * Wraps core functions, such as the elements of UtilityTraceConfiguration.functions, through
     * the internal constructor.
     */
    public object Factory : WrappingFactory<CoreUtilityTraceFunction, UtilityTraceFunction>(::UtilityTraceFunction)

    /*
     * Gets or sets the [UtilityTraceCondition] of the function.
     */
    private var _condition: UtilityTraceCondition? = null
    public var condition: UtilityTraceCondition?
        get() = _condition ?: UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceFunction.condition).also {
            _condition = it
        }
        set(value) {
            _condition = value
            // Changing the condition here also changes the core function.
            coreUtilityTraceFunction.condition = value?.coreUtilityTraceCondition
        }

    /**
     * Gets the [UtilityTraceFunctionType] of a trace function that defines the trace function operation.
     */
    public val functionType: UtilityTraceFunctionType
        get() = UtilityTraceFunctionType.Factory.convertToPublic(coreUtilityTraceFunction.functionType)

    /**
     * The [UtilityNetworkAttribute] of the trace function that is affected by the function operation.
     */
    private var _networkAttribute: UtilityNetworkAttribute? = null
    /**
     * This property is non-null: the !! throws NullPointerException if nothing is cached and the
     * core reports no network attribute.
     */
    public val networkAttribute: UtilityNetworkAttribute
        get() = _networkAttribute ?: UtilityNetworkAttribute.Factory.convertToPublic(
            coreUtilityTraceFunction.networkAttribute
        )!!.also {
            _networkAttribute = it
        }
}
