package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core time value (the core library is not available): the values it was given, kept. */
public class CoreTimeValue {

}
