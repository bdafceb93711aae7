package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core portal item (the core library is not available): the values it was given, kept. */
public class CorePortalItem extends CoreItem implements CoreJSONSerializable {
    private CorePortal mPortal;
    private String mUrl;
    private String mServiceURL;
    private String mFolderId;
    private int mCommentCount;
    private boolean mCommentsEnabled;
    private String mCulture;
    private String mOwner;
    private float mAverageRating;
    private int mRatingCount;
    private CorePortalAccess mAccess;
    private CorePortalItemType mType;
    private String mTypeName;
    private long mSize;
    private int mViewCount;
    private CoreLoadableImage mThumbnail;
    private CoreDictionary mUnknownJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);
    private CoreDictionary mUnsupportedJSON = new CoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT);

    protected CorePortalItem() {
    }

    public CorePortalItem(CorePortal arg0, CorePortalItemType arg1) {
        this.mPortal = arg0;
        this.mType = arg1;
    }

    public CorePortalItem(CorePortal arg0, String arg1) {
        this.mPortal = arg0;
    }

    public CorePortalItem(Object arg0, CorePortal arg1) {
        this.mPortal = arg1;
    }

    public CorePortalItem(String arg0) {
    }

    public CorePortal getPortal() {
        return mPortal;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getServiceURL() {
        return mServiceURL;
    }

    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String value) {
        this.mFolderId = value;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int value) {
        this.mCommentCount = value;
    }

    public boolean getCommentsEnabled() {
        return mCommentsEnabled;
    }

    public String getCulture() {
        return mCulture;
    }

    public String getOwner() {
        return mOwner;
    }

    public void setOwner(String value) {
        this.mOwner = value;
    }

    public float getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(float value) {
        this.mAverageRating = value;
    }

    public int getRatingCount() {
        return mRatingCount;
    }

    public void setRatingCount(int value) {
        this.mRatingCount = value;
    }

    public CorePortalAccess getAccess() {
        return mAccess;
    }

    public void setAccess(CorePortalAccess value) {
        this.mAccess = value;
    }

    public CorePortalItemType getType() {
        return mType;
    }

    public void setType(CorePortalItemType value) {
        this.mType = value;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public long getSize() {
        return mSize;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public CoreLoadableImage getThumbnail() {
        return mThumbnail;
    }

    public CoreDictionary getUnknownJSON() {
        return mUnknownJSON;
    }

    public CoreDictionary getUnsupportedJSON() {
        return mUnsupportedJSON;
    }

    public void setPortal(CorePortal portal) {
        this.mPortal = portal;
    }

    @Override
    public String toJSON() {
        return "{}";
    }
}
