package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core hook through which the core reaches platform helpers
 * (the core library is not available); the stand-in core asks it for nothing.
 */
public class CorePlatformHelpersProvider {
}
