/*
 * Holds trace filter settings behind getters and setters; the function-barrier vector starts empty
 * and is filled through its getter.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace filter (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceFilter {
    private CoreUtilityTraceCondition mBarriers;
    private CoreUtilityNetworkAttribute mBitsetNetworkAttribute;
    private CoreVector mFunctionBarriers = new CoreVector(CoreElementType.VARIANT);
    private CoreUtilityNearestNeighbor mNearestNeighbor;
    private CoreUtilityTraversabilityScope mScope;

    public CoreUtilityTraceFilter() {
    }

    public CoreUtilityTraceCondition getBarriers() {
        return mBarriers;
    }

    public void setBarriers(CoreUtilityTraceCondition value) {
        this.mBarriers = value;
    }

    public CoreUtilityNetworkAttribute getBitsetNetworkAttribute() {
        return mBitsetNetworkAttribute;
    }

    public void setBitsetNetworkAttribute(CoreUtilityNetworkAttribute value) {
        this.mBitsetNetworkAttribute = value;
    }

    public CoreVector getFunctionBarriers() {
        return mFunctionBarriers;
    }

    public CoreUtilityNearestNeighbor getNearestNeighbor() {
        return mNearestNeighbor;
    }

    public void setNearestNeighbor(CoreUtilityNearestNeighbor value) {
        this.mNearestNeighbor = value;
    }

    public CoreUtilityTraversabilityScope getScope() {
        return mScope;
    }

    public void setScope(CoreUtilityTraversabilityScope value) {
        this.mScope = value;
    }
}
