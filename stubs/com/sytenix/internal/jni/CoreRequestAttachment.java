package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core file part of a multipart request (the core library is not available). */
public class CoreRequestAttachment {
    private final String mParameterName;
    private final String mContentType;
    private final String mFileName;
    private final CoreByteBuffer mData;

    public CoreRequestAttachment(String parameterName, String contentType, String fileName, CoreByteBuffer data) {
        this.mParameterName = parameterName;
        this.mContentType = contentType;
        this.mFileName = fileName;
        this.mData = data;
    }

    public String getParameterName() {
        return mParameterName;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getFileName() {
        return mFileName;
    }

    public CoreByteBuffer getData() {
        return mData;
    }
}
