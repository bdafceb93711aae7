package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML style (the core library is not available). */
public class CoreKMLStyle {
}
