package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core device (the core library is not available): the values it was given, kept. */
public class CoreDevice {
    public static CoreDevice createOGL() {
        return null;
    }

    public void dispose() {
    }
}
