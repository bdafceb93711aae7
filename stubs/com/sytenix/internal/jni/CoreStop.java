package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core stop of a route (the core library is not available): made only by the engine's route solving, which is not here. */
public class CoreStop {
}
