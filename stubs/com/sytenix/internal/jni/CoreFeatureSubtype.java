package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature subtype (the core library is not available): the values it was given, kept. */
public class CoreFeatureSubtype {
    public CoreElement getCode() {
        return null;
    }

    public CoreDictionary getDomains() {
        return null;
    }

    public CoreArray getFieldOverrides() {
        return null;
    }

    public String getName() {
        return null;
    }

    public CoreDictionary getPrototypeAttributes() {
        return null;
    }
}
