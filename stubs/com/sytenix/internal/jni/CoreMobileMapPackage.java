package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core mobile map package (the core library is not available): a load completes at once. */
public class CoreMobileMapPackage extends CoreLoadable {
    private CoreExpiration mExpiration;
    private CoreItem mItem;
    private CoreLocatorTask mLocatorTask;
    private CoreArray mMaps;
    private String mPath;
    private String mVersion;

    protected CoreMobileMapPackage() {
    }

    public CoreMobileMapPackage(String arg0) {
    }

    public CoreExpiration getExpiration() {
        return mExpiration;
    }

    public CoreItem getItem() {
        return mItem;
    }

    public CoreLocatorTask getLocatorTask() {
        return mLocatorTask;
    }

    public CoreArray getMaps() {
        return mMaps;
    }

    public String getPath() {
        return mPath;
    }

    public String getVersion() {
        return mVersion;
    }

    public void close() {
    }

    public static CoreTask unpackAsync(String arg0, String arg1) {
        return CoreTask.completed(null);
    }
}
