/*
 * Keeps propagator settings; here the value argument is dropped, and the four-argument constructor
 * drops the attribute too, so those getters return null, unlike the SDK.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility propagator (the core library is not available): the values it was given, kept. */
public class CoreUtilityPropagator {
    private CoreUtilityAttributeComparisonOperator mComparisonOperator;
    private CoreUtilityNetworkAttribute mNetworkAttribute;
    private CoreUtilityPropagatorFunctionType mPropagatorFunctionType;
    private CoreUtilityNetworkAttribute mSubstitutionNetworkAttribute;
    private CoreElement mValue;

    protected CoreUtilityPropagator() {
    }

    public CoreUtilityPropagator(CoreUtilityNetworkAttribute arg0, CoreUtilityPropagatorFunctionType arg1, CoreUtilityAttributeComparisonOperator arg2, Object arg3) {
        this.mPropagatorFunctionType = arg1;
        this.mComparisonOperator = arg2;
    }

    public CoreUtilityPropagator(CoreUtilityNetworkAttribute arg0, CoreUtilityPropagatorFunctionType arg1, CoreUtilityAttributeComparisonOperator arg2, Object arg3, CoreUtilityNetworkAttribute arg4) {
        this.mNetworkAttribute = arg0;
        this.mPropagatorFunctionType = arg1;
        this.mComparisonOperator = arg2;
        this.mSubstitutionNetworkAttribute = arg4;
    }

    public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
        return mComparisonOperator;
    }

    public CoreUtilityNetworkAttribute getNetworkAttribute() {
        return mNetworkAttribute;
    }

    public CoreUtilityPropagatorFunctionType getPropagatorFunctionType() {
        return mPropagatorFunctionType;
    }

    public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute() {
        return mSubstitutionNetworkAttribute;
    }

    public CoreElement getValue() {
        return mValue;
    }
}
