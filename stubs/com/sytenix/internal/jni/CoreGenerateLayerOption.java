/*
 * Starts with include related and use geometry on, layer id 0, query option USEFILTER and an empty
 * where clause; each constructor replaces only the values it takes, and clone copies all five
 * fields.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate-geodatabase layer option (the core library is not available): the values it was given, kept. */
public class CoreGenerateLayerOption {
    private boolean mIncludeRelated = true;
    private long mLayerId = 0;
    private CoreGenerateLayerQueryOption mQueryOption = CoreGenerateLayerQueryOption.USEFILTER;
    private boolean mUseGeometry = true;
    private String mWhereClause = "";

    public CoreGenerateLayerOption() {
    }

    public CoreGenerateLayerOption(long layerId) {
        this.mLayerId = layerId;
    }

    public CoreGenerateLayerOption(long layerId, boolean includeRelated) {
        this.mLayerId = layerId;
        this.mIncludeRelated = includeRelated;
    }

    public CoreGenerateLayerOption(long layerId, String whereClause) {
        this.mLayerId = layerId;
        this.mWhereClause = whereClause;
    }

    public boolean getIncludeRelated() {
        return mIncludeRelated;
    }

    public void setIncludeRelated(boolean value) {
        this.mIncludeRelated = value;
    }

    public long getLayerId() {
        return mLayerId;
    }

    public void setLayerId(long value) {
        this.mLayerId = value;
    }

    public CoreGenerateLayerQueryOption getQueryOption() {
        return mQueryOption;
    }

    public void setQueryOption(CoreGenerateLayerQueryOption value) {
        this.mQueryOption = value;
    }

    public boolean getUseGeometry() {
        return mUseGeometry;
    }

    public void setUseGeometry(boolean value) {
        this.mUseGeometry = value;
    }

    public String getWhereClause() {
        return mWhereClause;
    }

    public void setWhereClause(String value) {
        this.mWhereClause = value;
    }

    public CoreGenerateLayerOption clone() {
        CoreGenerateLayerOption copy = new CoreGenerateLayerOption();
        copy.mIncludeRelated = mIncludeRelated;
        copy.mLayerId = mLayerId;
        copy.mQueryOption = mQueryOption;
        copy.mUseGeometry = mUseGeometry;
        copy.mWhereClause = mWhereClause;
        return copy;
    }
}
