package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML folder (the core library is not available): the values it was given, kept. */
public class CoreKMLFolder extends CoreKMLNode {
    public CoreKMLFolder() {
        super(CoreKMLNodeType.KMLFOLDER);
    }
}
