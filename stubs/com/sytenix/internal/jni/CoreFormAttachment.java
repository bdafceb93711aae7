package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core form attachment (the core library is not available): the name, content type and data it was added with, kept; a load completes at once; the image tasks complete with no image (the core would decode it). */
public class CoreFormAttachment extends CoreLoadable {
    private String mName;
    private final String mContentType;
    private final long mSize;
    private final CoreFormAttachmentType mType;
    private final CoreAttachment mAttachment;

    public CoreFormAttachment(CoreAttachment attachment, String name, String contentType, long size) {
        this.mAttachment = attachment;
        this.mName = name;
        this.mContentType = contentType;
        this.mSize = size;
        this.mType = contentType == null ? CoreFormAttachmentType.OTHER
                : contentType.startsWith("image/") ? CoreFormAttachmentType.IMAGE
                : contentType.startsWith("video/") ? CoreFormAttachmentType.VIDEO
                : contentType.startsWith("audio/") ? CoreFormAttachmentType.AUDIO
                : contentType.startsWith("text/") || contentType.startsWith("application/") ? CoreFormAttachmentType.DOCUMENT
                : CoreFormAttachmentType.OTHER;
    }

    public CoreAttachment getAttachment() {
        return mAttachment;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getFilePath() {
        return null;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public long getSize() {
        return mSize;
    }

    public CoreFormAttachmentType getType() {
        return mType;
    }

    public boolean isLocal() {
        return mAttachment == null;
    }

    public CoreTask createFullImageAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask createThumbnailAsync(int width, int height) {
        return CoreTask.completed(null);
    }
}
