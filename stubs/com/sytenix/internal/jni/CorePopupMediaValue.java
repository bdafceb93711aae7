package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup media value (the core library is not available): the values it was given, kept. */
public class CorePopupMediaValue {
    private CoreVector mChartColors = new CoreVector(CoreElementType.CLIENTREFERENCE);
    private CoreVector mData = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mFieldNames = new CoreVector(CoreElementType.STRING);
    private CoreVector mLabels = new CoreVector(CoreElementType.STRING);
    private String mLinkURL;
    private String mNormalizeFieldName = "";
    private String mSourceURL;
    private String mTooltipFieldName = "";

    public CorePopupMediaValue() {
    }

    public CoreVector getChartColors() {
        return mChartColors;
    }

    public CoreVector getData() {
        return mData;
    }

    public CoreVector getFieldNames() {
        return mFieldNames;
    }

    public CoreVector getLabels() {
        return mLabels;
    }

    public String getLinkURL() {
        return mLinkURL;
    }

    public void setLinkURL(String value) {
        this.mLinkURL = value;
    }

    public String getNormalizeFieldName() {
        return mNormalizeFieldName;
    }

    public void setNormalizeFieldName(String value) {
        this.mNormalizeFieldName = value;
    }

    public String getSourceURL() {
        return mSourceURL;
    }

    public void setSourceURL(String value) {
        this.mSourceURL = value;
    }

    public String getTooltipFieldName() {
        return mTooltipFieldName;
    }

    public void setTooltipFieldName(String value) {
        this.mTooltipFieldName = value;
    }
}
