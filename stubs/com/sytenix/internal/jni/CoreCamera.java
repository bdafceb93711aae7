package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core camera (the core library is not available): a handle the SDK passes between views and controllers. */
public class CoreCamera {
}
