package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup media (the core library is not available): the values it was given, kept. */
public class CorePopupMedia {
    private String mCaption;
    private long mImageRefreshInterval;
    private String mTitle;
    private CorePopupMediaType mType;
    private CorePopupMediaValue mValue;

    public CorePopupMedia() {
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String value) {
        this.mCaption = value;
    }

    public long getImageRefreshInterval() {
        return mImageRefreshInterval;
    }

    public void setImageRefreshInterval(long value) {
        this.mImageRefreshInterval = value;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String value) {
        this.mTitle = value;
    }

    public CorePopupMediaType getType() {
        return mType;
    }

    public void setType(CorePopupMediaType value) {
        this.mType = value;
    }

    public CorePopupMediaValue getValue() {
        return mValue;
    }

    public void setValue(CorePopupMediaValue value) {
        this.mValue = value;
    }

    public CoreTask generateChartAsync(CoreChartImageParameters arg0) {
        return CoreTask.completed(null);
    }
}
