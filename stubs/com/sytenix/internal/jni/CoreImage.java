package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core image (the core library is not available): keeps the encoded image bytes. */
public class CoreImage {
    private final CoreByteBuffer mEncodedBuffer;

    public CoreImage(byte[] encoded) {
        this.mEncodedBuffer = new CoreByteBuffer(encoded);
    }

    public CoreByteBuffer getEncodedBuffer() {
        return mEncodedBuffer;
    }
}
