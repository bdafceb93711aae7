package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core generate offline map result (the core library is not available): the values it was given, kept. */
public class CoreGenerateOfflineMapResult {

}
