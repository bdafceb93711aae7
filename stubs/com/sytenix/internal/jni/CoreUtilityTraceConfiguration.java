/*
 * Holds trace settings in plain fields behind paired getters and setters; the three vectors start
 * empty and have no setters, so callers fill them through their getters.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility trace configuration (the core library is not available): the values it was given, kept. */
public class CoreUtilityTraceConfiguration {
    private boolean mAllowIndeterminateFlow;
    private CoreUtilityDomainNetwork mDomainNetwork;
    private CoreUtilityTraceFilter mFilter;
    private CoreVector mFunctions = new CoreVector(CoreElementType.VARIANT);
    private boolean mIgnoreBarriersAtStartingPoints;
    private boolean mIncludeBarriers;
    private boolean mIncludeContainers;
    private boolean mIncludeContent;
    private boolean mIncludeIsolatedFeatures;
    private boolean mIncludeStructures;
    private boolean mIncludeUpToFirstSpatialContainer;
    private CoreVector mOutputAssetTypes = new CoreVector(CoreElementType.VARIANT);
    private CoreUtilityTraceCondition mOutputCondition;
    private CoreVector mPropagators = new CoreVector(CoreElementType.VARIANT);
    private CoreUtilityNetworkAttribute mShortestPathNetworkAttribute;
    private CoreUtilityTier mSourceTier;
    private CoreUtilityTier mTargetTier;
    private CoreUtilityTraversability mTraversability;
    private boolean mUseDigitizedDirection;
    private boolean mValidateConsistency;
    private boolean mValidateLocatability;

    public CoreUtilityTraceConfiguration() {
    }

    public boolean getAllowIndeterminateFlow() {
        return mAllowIndeterminateFlow;
    }

    public void setAllowIndeterminateFlow(boolean value) {
        this.mAllowIndeterminateFlow = value;
    }

    public CoreUtilityDomainNetwork getDomainNetwork() {
        return mDomainNetwork;
    }

    public void setDomainNetwork(CoreUtilityDomainNetwork value) {
        this.mDomainNetwork = value;
    }

    public CoreUtilityTraceFilter getFilter() {
        return mFilter;
    }

    public void setFilter(CoreUtilityTraceFilter value) {
        this.mFilter = value;
    }

    public CoreVector getFunctions() {
        return mFunctions;
    }

    public boolean getIgnoreBarriersAtStartingPoints() {
        return mIgnoreBarriersAtStartingPoints;
    }

    public void setIgnoreBarriersAtStartingPoints(boolean value) {
        this.mIgnoreBarriersAtStartingPoints = value;
    }

    public boolean getIncludeBarriers() {
        return mIncludeBarriers;
    }

    public void setIncludeBarriers(boolean value) {
        this.mIncludeBarriers = value;
    }

    public boolean getIncludeContainers() {
        return mIncludeContainers;
    }

    public void setIncludeContainers(boolean value) {
        this.mIncludeContainers = value;
    }

    public boolean getIncludeContent() {
        return mIncludeContent;
    }

    public void setIncludeContent(boolean value) {
        this.mIncludeContent = value;
    }

    public boolean getIncludeIsolatedFeatures() {
        return mIncludeIsolatedFeatures;
    }

    public void setIncludeIsolatedFeatures(boolean value) {
        this.mIncludeIsolatedFeatures = value;
    }

    public boolean getIncludeStructures() {
        return mIncludeStructures;
    }

    public void setIncludeStructures(boolean value) {
        this.mIncludeStructures = value;
    }

    public boolean getIncludeUpToFirstSpatialContainer() {
        return mIncludeUpToFirstSpatialContainer;
    }

    public void setIncludeUpToFirstSpatialContainer(boolean value) {
        this.mIncludeUpToFirstSpatialContainer = value;
    }

    public CoreVector getOutputAssetTypes() {
        return mOutputAssetTypes;
    }

    public CoreUtilityTraceCondition getOutputCondition() {
        return mOutputCondition;
    }

    public void setOutputCondition(CoreUtilityTraceCondition value) {
        this.mOutputCondition = value;
    }

    public CoreVector getPropagators() {
        return mPropagators;
    }

    public CoreUtilityNetworkAttribute getShortestPathNetworkAttribute() {
        return mShortestPathNetworkAttribute;
    }

    public void setShortestPathNetworkAttribute(CoreUtilityNetworkAttribute value) {
        this.mShortestPathNetworkAttribute = value;
    }

    public CoreUtilityTier getSourceTier() {
        return mSourceTier;
    }

    public void setSourceTier(CoreUtilityTier value) {
        this.mSourceTier = value;
    }

    public CoreUtilityTier getTargetTier() {
        return mTargetTier;
    }

    public void setTargetTier(CoreUtilityTier value) {
        this.mTargetTier = value;
    }

    public CoreUtilityTraversability getTraversability() {
        return mTraversability;
    }

    public void setTraversability(CoreUtilityTraversability value) {
        this.mTraversability = value;
    }

    public boolean getUseDigitizedDirection() {
        return mUseDigitizedDirection;
    }

    public void setUseDigitizedDirection(boolean value) {
        this.mUseDigitizedDirection = value;
    }

    public boolean getValidateConsistency() {
        return mValidateConsistency;
    }

    public void setValidateConsistency(boolean value) {
        this.mValidateConsistency = value;
    }

    public boolean getValidateLocatability() {
        return mValidateLocatability;
    }

    public void setValidateLocatability(boolean value) {
        this.mValidateLocatability = value;
    }
}
