package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core local item (the core library is not available): the values it was given, kept. */
public class CoreLocalItem extends CoreItem {
    private String mOriginalPortalItemId;
    private String mPath;
    private String mPortalURL;
    private CoreLocalItemType mType;

    public String getOriginalPortalItemId() {
        return mOriginalPortalItemId;
    }

    public void setOriginalPortalItemId(String value) {
        this.mOriginalPortalItemId = value;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String value) {
        this.mPath = value;
    }

    public String getPortalURL() {
        return mPortalURL;
    }

    public CoreLocalItemType getType() {
        return mType;
    }

    public void setType(CoreLocalItemType value) {
        this.mType = value;
    }

    public CoreTask updateItemPropertiesAsync() {
        return CoreTask.completed(null);
    }
}
