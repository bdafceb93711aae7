package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.getCoreElement
import com.sytenix.internal.jni.CoreUtilityPropagator
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A structure that is used to specify rules around the evaluation of an attribute value when a logical operation is
 * performed on aggregate values of multiple assets.
 */
public class UtilityPropagator internal constructor(internal val coreUtilityPropagator: CoreUtilityPropagator) {

    private companion object {
        /**
         * This lives in the companion because the public constructor must build the core object
         * before delegating to this(...). No instance members are reachable at that point.
         */
        private fun createCoreUtilityPropagator(
            networkAttribute: UtilityNetworkAttribute,
            propagatorFunctionType: UtilityPropagatorFunctionType,
            comparisonOperator: UtilityAttributeComparisonOperator,
            value: Any,
            substitutionAttribute: UtilityNetworkAttribute? = null
        ): CoreUtilityPropagator {
            // The core object has two constructor overloads. The five-argument form is used only
            // when a substitution attribute is supplied.
            return if (substitutionAttribute == null) {
                CoreUtilityPropagator (
                    networkAttribute.coreUtilityNetworkAttribute,
                    propagatorFunctionType.coreUtilityPropagatorFunctionType,
                    comparisonOperator.coreUtilityAttributeComparisonOperator,
                    value.getCoreElement()
                )
            } else {
                CoreUtilityPropagator (
                    networkAttribute.coreUtilityNetworkAttribute,
                    propagatorFunctionType.coreUtilityPropagatorFunctionType,
                    comparisonOperator.coreUtilityAttributeComparisonOperator,
                    value.getCoreElement(),
                    substitutionAttribute.coreUtilityNetworkAttribute
                )
            }
        }
    }

    /**
     * Constructs a new UtilityPropagator.
     *
     * @param networkAttribute the network attribute for which a propagated aggregate value is being calculated
     * @param propagatorFunctionType the function to be used in aggregating values of the network attribute among multiple assets
     * @param comparisonOperator the logical operator to apply to the aggregate values in evaluating the category condition
     * @param value the value to which the result of the aggregation is compared
     * @param substitutionAttribute an attribute that is used instead of the network attribute on assets for which the network
     * attribute does not exist or is not set (can be null)
     */
    public constructor(
        networkAttribute: UtilityNetworkAttribute,
        propagatorFunctionType: UtilityPropagatorFunctionType,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any,
        substitutionAttribute: UtilityNetworkAttribute? = null
    ) : this(
        createCoreUtilityPropagator (
            networkAttribute,
            propagatorFunctionType,
            comparisonOperator,
            value,
            substitutionAttribute
        )
    ) {
        // Seeds the caches with the caller's own objects, so the getters return these same
        // instances instead of converting back from the core object.
        _networkAttribute = networkAttribute
        _value = value
    }

    /**
     * The logical operator to apply to the aggregate values in evaluating the category condition.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(coreUtilityPropagator.comparisonOperator)

    /**
     * The cache is filled on first read or by the public constructor. lateinit plus isInitialized
     * separates "not yet read" from a real value.
     */
    private lateinit var _networkAttribute: UtilityNetworkAttribute
    /**
     * The network attribute for which a propagated aggregate value is being calculated.
     */
    public val networkAttribute: UtilityNetworkAttribute
        get() {
            if (::_networkAttribute.isInitialized) return _networkAttribute
            // The !! treats a null network attribute on the core object as an error, so it throws
            // NullPointerException instead of returning null.
            return UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityPropagator.networkAttribute)!!
                .also { _networkAttribute = it }
        }

    /**
     * The function to be used in aggregating values of the network attribute among multiple assets.
     */
    public val propagatorFunctionType: UtilityPropagatorFunctionType
        get() = UtilityPropagatorFunctionType.Factory.convertToPublic(coreUtilityPropagator.propagatorFunctionType)

    /**
     * Here null means both "not yet read" and "no substitution attribute". When the core has none,
     * every access queries it again.
     */
    private var _substitutionNetworkAttribute: UtilityNetworkAttribute? = null
    /**
     * An attribute that is used instead of the network attribute on assets for which the network
     * attribute does not exist or is not set. Can be null.
     */
    public val substitutionNetworkAttribute: UtilityNetworkAttribute?
        get() = _substitutionNetworkAttribute
            ?: UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityPropagator.substitutionNetworkAttribute)
                .also { _substitutionNetworkAttribute = it }

    private lateinit var _value: Any
    /**
     * The value to which the result of the aggregation is compared.
     */
    public val value: Any
        get() {
            if (::_value.isInitialized) return _value
            // The core element is converted back to a public value once and then cached. The !!
            // makes a null core value throw.
            return coreUtilityPropagator.value.convertToPublic<Any>()!!.also { _value = it }
        }

    /**
     * Builds the public wrapper around a CoreUtilityPropagator without going through the public
     * constructor, so all caches start empty.
     */
    internal object Factory : WrappingFactory<CoreUtilityPropagator, UtilityPropagator>(::UtilityPropagator)
}
