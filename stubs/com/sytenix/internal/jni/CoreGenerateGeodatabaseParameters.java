/*
 * Every setting starts at NONE, false, null or an empty layer-options vector and holds whatever
 * its setter last stored; the layer-options vector has no setter, so it changes only through the
 * vector that getLayerOptions returns. clone copies each field and fills the copy's own vector
 * with the same elements, so the option objects themselves are shared between the two.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate-geodatabase parameters (the core library is not available): the values it was given, kept. */
public class CoreGenerateGeodatabaseParameters {
    private CoreAttachmentSyncDirection mAttachmentSyncDirection = CoreAttachmentSyncDirection.NONE;
    private CoreGeometry mExtent;
    private CoreVector mLayerOptions = new CoreVector(CoreElementType.CLIENTREFERENCE);
    private CoreSpatialReference mOutSpatialReference;
    private boolean mReturnAttachments = false;
    private boolean mSyncAnnotations = false;
    private boolean mSyncAttributeRules = false;
    private boolean mSyncContingentValues = false;
    private boolean mSyncDimensions = false;
    private CoreSyncModel mSyncModel = CoreSyncModel.NONE;
    private CoreUtilityNetworkSyncMode mUtilityNetworkSyncMode = CoreUtilityNetworkSyncMode.NONE;

    public CoreGenerateGeodatabaseParameters() {
    }

    public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
        return mAttachmentSyncDirection;
    }

    public void setAttachmentSyncDirection(CoreAttachmentSyncDirection value) {
        this.mAttachmentSyncDirection = value;
    }

    public CoreGeometry getExtent() {
        return mExtent;
    }

    public void setExtent(CoreGeometry value) {
        this.mExtent = value;
    }

    public CoreVector getLayerOptions() {
        return mLayerOptions;
    }

    public CoreSpatialReference getOutSpatialReference() {
        return mOutSpatialReference;
    }

    public void setOutSpatialReference(CoreSpatialReference value) {
        this.mOutSpatialReference = value;
    }

    public boolean getReturnAttachments() {
        return mReturnAttachments;
    }

    public void setReturnAttachments(boolean value) {
        this.mReturnAttachments = value;
    }

    public boolean getSyncAnnotations() {
        return mSyncAnnotations;
    }

    public void setSyncAnnotations(boolean value) {
        this.mSyncAnnotations = value;
    }

    public boolean getSyncAttributeRules() {
        return mSyncAttributeRules;
    }

    public void setSyncAttributeRules(boolean value) {
        this.mSyncAttributeRules = value;
    }

    public boolean getSyncContingentValues() {
        return mSyncContingentValues;
    }

    public void setSyncContingentValues(boolean value) {
        this.mSyncContingentValues = value;
    }

    public boolean getSyncDimensions() {
        return mSyncDimensions;
    }

    public void setSyncDimensions(boolean value) {
        this.mSyncDimensions = value;
    }

    public CoreSyncModel getSyncModel() {
        return mSyncModel;
    }

    public void setSyncModel(CoreSyncModel value) {
        this.mSyncModel = value;
    }

    public CoreUtilityNetworkSyncMode getUtilityNetworkSyncMode() {
        return mUtilityNetworkSyncMode;
    }

    public void setUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode value) {
        this.mUtilityNetworkSyncMode = value;
    }

    public CoreGenerateGeodatabaseParameters clone() {
        CoreGenerateGeodatabaseParameters copy = new CoreGenerateGeodatabaseParameters();
        copy.mAttachmentSyncDirection = mAttachmentSyncDirection;
        copy.mExtent = mExtent;
        for (long i = 0; i < mLayerOptions.getSize(); i++) {
            copy.mLayerOptions.add(mLayerOptions.at(i));
        }
        copy.mOutSpatialReference = mOutSpatialReference;
        copy.mReturnAttachments = mReturnAttachments;
        copy.mSyncAnnotations = mSyncAnnotations;
        copy.mSyncAttributeRules = mSyncAttributeRules;
        copy.mSyncContingentValues = mSyncContingentValues;
        copy.mSyncDimensions = mSyncDimensions;
        copy.mSyncModel = mSyncModel;
        copy.mUtilityNetworkSyncMode = mUtilityNetworkSyncMode;
        return copy;
    }
}
