package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup attachment (the core library is not available): the attachment it was made for and its values, kept; a load completes at once; no image is fetched (the image tasks complete with none). */
public class CorePopupAttachment extends CoreLoadable {
    private final CoreAttachment mAttachment;
    private final String mName;
    private final String mContentType;
    private final long mSize;
    private final CorePopupAttachmentType mType;
    private String mFilePath;

    public CorePopupAttachment(CoreAttachment attachment, String name, String contentType, long size, CorePopupAttachmentType type) {
        this.mAttachment = attachment;
        this.mName = name;
        this.mContentType = contentType;
        this.mSize = size;
        this.mType = type;
    }

    public CoreAttachment getAttachment() {
        return mAttachment;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getName() {
        return mName;
    }

    public long getSize() {
        return mSize;
    }

    public CorePopupAttachmentType getType() {
        return mType;
    }

    public CoreTask createFullImageAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask createThumbnailAsync(int width, int height) {
        return CoreTask.completed(null);
    }

    public boolean getIsLocal() {
        return mFilePath != null;
    }
}
