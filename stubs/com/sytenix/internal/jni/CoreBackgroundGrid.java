package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core background grid (the core library is not available): the values it was given, kept. */
public class CoreBackgroundGrid extends CoreGrid {

}
