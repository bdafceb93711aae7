package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core map (the core library is not available): the values it was given, kept. */
public class CoreMap extends CoreGeoModel implements CoreJSONSerializable, Cloneable {
    private CoreColor mBackgroundColor;
    private CoreOfflineSettings mOfflineSettings;
    private String mUri;
    private CoreVector mUtilityNetworks = new CoreVector(CoreElementType.VARIANT);
    private CoreIndoorPositioningDefinition mIndoorPositioningDefinition;
    private CoreEnvelope mMaxExtent;
    private double mMaxScale;
    private double mMinScale;
    private double mReferenceScale;
    private CoreMapSourceType mSourceType;
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    protected CoreMap() {
    }

    /**
     * The basemap, style, item and spatial-reference constructors ignore their argument, so such a
     * map keeps only defaults, unlike a real map built from them.
     */
    public CoreMap(CoreBasemap arg0) {
    }

    public CoreMap(CoreBasemapStyle arg0) {
    }

    public CoreMap(CoreItem arg0) {
    }

    public CoreMap(CoreSpatialReference arg0) {
    }

    public CoreMap(String arg0) {
        this.mUri = arg0;
    }

    public CoreColor getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(CoreColor value) {
        this.mBackgroundColor = value;
    }

    public CoreOfflineSettings getOfflineSettings() {
        return mOfflineSettings;
    }

    public String getUri() {
        return mUri;
    }

    public CoreVector getUtilityNetworks() {
        return mUtilityNetworks;
    }

    public CoreIndoorPositioningDefinition getIndoorPositioningDefinition() {
        return mIndoorPositioningDefinition;
    }

    public CoreEnvelope getMaxExtent() {
        return mMaxExtent;
    }

    public void setMaxExtent(CoreEnvelope value) {
        this.mMaxExtent = value;
    }

    public double getMaxScale() {
        return mMaxScale;
    }

    public void setMaxScale(double value) {
        this.mMaxScale = value;
    }

    public double getMinScale() {
        return mMinScale;
    }

    public void setMinScale(double value) {
        this.mMinScale = value;
    }

    public double getReferenceScale() {
        return mReferenceScale;
    }

    public void setReferenceScale(double value) {
        this.mReferenceScale = value;
    }

    public CoreMapSourceType getSourceType() {
        return mSourceType;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public boolean canSaveWithoutForce() {
        return false;
    }

    public CoreMap clone() {
        try {
            return (CoreMap) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreTask getNamedTraceConfigurationsFromUtilityNetworkAsync(CoreUtilityNetwork arg0) {
        return CoreTask.completed(null);
    }

    /**
     * Always null here, and toJSON always gives "{}", so JSON does not round-trip as it does with
     * a real map.
     */
    public static CoreMap fromJSON(String arg0) {
        return null;
    }

    public CoreGeoModelType getObjectType() {
        return CoreGeoModelType.MAP;
    }

    @Override
    public String toJSON() {
        return "{}";
    }
}
