package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML orientation (the core library is not available). */
public class CoreKMLOrientation {
}
