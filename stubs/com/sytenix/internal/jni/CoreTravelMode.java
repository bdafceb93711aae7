/*
 * Holds a travel mode's settings as plain fields: each setter stores its value unchecked and its
 * getter returns it. The two CoreVector fields are made once and have no setters, so their getters
 * return the same objects every call.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core travel mode (the core library is not available): the values it was given, kept. */
public class CoreTravelMode {
    private CoreVector mAttributeParameterValues = new CoreVector(CoreElementType.VARIANT);
    private String mDescription;
    private String mDistanceAttributeName;
    private String mImpedanceAttributeName;
    private String mName;
    private double mOutputGeometryPrecision;
    private CoreVector mRestrictionAttributeNames = new CoreVector(CoreElementType.VARIANT);
    private String mTimeAttributeName;
    private String mType;
    private CoreUTurnPolicy mUTurnPolicy;
    private boolean mUseHierarchy;

    public CoreTravelMode() {
    }

    public CoreVector getAttributeParameterValues() {
        return mAttributeParameterValues;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public String getDistanceAttributeName() {
        return mDistanceAttributeName;
    }

    public void setDistanceAttributeName(String value) {
        this.mDistanceAttributeName = value;
    }

    public String getImpedanceAttributeName() {
        return mImpedanceAttributeName;
    }

    public void setImpedanceAttributeName(String value) {
        this.mImpedanceAttributeName = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public double getOutputGeometryPrecision() {
        return mOutputGeometryPrecision;
    }

    public void setOutputGeometryPrecision(double value) {
        this.mOutputGeometryPrecision = value;
    }

    public CoreVector getRestrictionAttributeNames() {
        return mRestrictionAttributeNames;
    }

    public String getTimeAttributeName() {
        return mTimeAttributeName;
    }

    public void setTimeAttributeName(String value) {
        this.mTimeAttributeName = value;
    }

    public String getType() {
        return mType;
    }

    public void setType(String value) {
        this.mType = value;
    }

    public CoreUTurnPolicy getUTurnPolicy() {
        return mUTurnPolicy;
    }

    public void setUTurnPolicy(CoreUTurnPolicy value) {
        this.mUTurnPolicy = value;
    }

    public boolean getUseHierarchy() {
        return mUseHierarchy;
    }

    public void setUseHierarchy(boolean value) {
        this.mUseHierarchy = value;
    }
}
