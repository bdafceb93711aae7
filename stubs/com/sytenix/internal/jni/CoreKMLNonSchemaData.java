package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML non-schema data (the core library is not available). */
public class CoreKMLNonSchemaData {
}
