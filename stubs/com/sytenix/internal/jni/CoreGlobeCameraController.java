package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core globe camera controller (the core library is not available). */
public class CoreGlobeCameraController extends CoreCameraController {
}
