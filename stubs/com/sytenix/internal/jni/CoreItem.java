package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core item (the core library is not available): a load completes at once. */
public class CoreItem extends CoreLoadable {
    private String mItemId;
    private String mName;
    private String mTitle;
    private String mDescription;
    private CoreVector mTags = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mTypeKeywords = new CoreVector(CoreElementType.VARIANT);
    private CoreEnvelope mExtent;

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String value) {
        this.mItemId = value;
    }

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String value) {
        this.mTitle = value;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public CoreVector getTags() {
        return mTags;
    }

    public CoreVector getTypeKeywords() {
        return mTypeKeywords;
    }

    public CoreEnvelope getExtent() {
        return mExtent;
    }

    public void setExtent(CoreEnvelope value) {
        this.mExtent = value;
    }
}
