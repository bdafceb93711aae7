package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core side of a JSON-serializable object (the core library is not available). */
public interface CoreJSONSerializable {
    String toJSON();
}
