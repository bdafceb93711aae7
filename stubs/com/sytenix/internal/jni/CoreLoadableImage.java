package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core loadable image (the core library is not available): a load completes at once. */
public class CoreLoadableImage extends CoreLoadable {
    private CoreImage mImage;
    private String mUri;

    protected CoreLoadableImage() {
    }

    public CoreLoadableImage(String arg0) {
        this.mUri = arg0;
    }

    public CoreLoadableImage(CoreImage arg0) {
        this.mImage = arg0;
    }

    public CoreImage getImage() {
        return mImage;
    }

    public String getUri() {
        return mUri;
    }
}
