package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core byte buffer (the core library is not available): keeps its bytes. */
public class CoreByteBuffer {
    private final byte[] mBytes;

    public CoreByteBuffer(byte[] bytes) {
        this.mBytes = bytes;
    }

    public byte[] getByteArray() {
        return mBytes;
    }
}
