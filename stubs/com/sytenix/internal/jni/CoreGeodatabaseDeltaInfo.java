package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geodatabase delta info (the core library is not available): the values it was given, kept. */
public class CoreGeodatabaseDeltaInfo {
    private String mGeodatabasePath;
    private String mFeatureServiceURL;
    private String mDownloadDeltaPath;
    private String mUploadDeltaPath;

    public CoreGeodatabaseDeltaInfo(String geodatabasePath, String featureServiceURL, String downloadDeltaPath, String uploadDeltaPath) {
        this.mGeodatabasePath = geodatabasePath;
        this.mFeatureServiceURL = featureServiceURL;
        this.mDownloadDeltaPath = downloadDeltaPath;
        this.mUploadDeltaPath = uploadDeltaPath;
    }

    public String getGeodatabasePath() {
        return mGeodatabasePath;
    }

    public String getFeatureServiceURL() {
        return mFeatureServiceURL;
    }

    public String getDownloadDeltaPath() {
        return mDownloadDeltaPath;
    }

    public String getUploadDeltaPath() {
        return mUploadDeltaPath;
    }
}
