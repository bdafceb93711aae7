package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML document (the core library is not available): the values it was given, kept. */
public class CoreKMLDocument extends CoreKMLNode {
    public CoreKMLDocument() {
        super(CoreKMLNodeType.KMLDOCUMENT);
    }
}
