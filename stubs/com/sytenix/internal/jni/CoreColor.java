package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core colour (the core library is not available). */
public abstract class CoreColor {
    public abstract int getArgb();
}
