package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core camera controller (the core library is not available): the base of the controller kinds. */
public class CoreCameraController {
}
