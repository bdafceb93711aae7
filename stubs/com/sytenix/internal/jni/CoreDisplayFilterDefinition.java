package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core display filter definition (the core library is not available): the base of the definition kinds. */
public class CoreDisplayFilterDefinition {
}
