/*
 * Keeps layer properties in plain fields; those with no setter stay null, 0 or false, visibility
 * comes from the interface defaults (setVisible is ignored, isVisible gives false), and the
 * visibility callback is only stored.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core layer (the core library is not available): a load completes at once. */
public class CoreLayer extends CoreLoadable implements CoreLayerContent {
    private String mAttribution;
    private String mDescription;
    private CoreEnvelope mFullExtent;
    private String mId;
    private CoreItem mItem;
    private double mMaxScale;
    private double mMinScale;
    private String mName;
    private CoreLayerType mObjectType;
    private float mOpacity;
    private CoreSpatialReference mSpatialReference;
    private double mHash;
    private boolean mIdentifyEnabled;
    private CoreVisibilityChangedCallbackListener mVisibilityChangedCallback;

    public String getAttribution() {
        return mAttribution;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public CoreEnvelope getFullExtent() {
        return mFullExtent;
    }

    public String getId() {
        return mId;
    }

    public void setId(String value) {
        this.mId = value;
    }

    public CoreItem getItem() {
        return mItem;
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

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public CoreLayerType getObjectType() {
        return mObjectType;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public void setOpacity(float value) {
        this.mOpacity = value;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public double getHash() {
        return mHash;
    }

    public boolean isIdentifyEnabled() {
        return mIdentifyEnabled;
    }

    public static double invalidId() {
        return 0.0;
    }

    public void setVisibilityChangedCallback(CoreVisibilityChangedCallbackListener listener) {
        this.mVisibilityChangedCallback = listener;
    }
}
