package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup source (the core library is not available): the values it was given, kept. */
public interface CorePopupSource {
    default CorePopupDefinition getPopupDefinition() {
        return null;
    }

    default void setPopupDefinition(CorePopupDefinition arg0) {
    }

    default boolean getIsPopupEnabled() {
        return false;
    }

    default void setIsPopupEnabled(Object arg0) {
    }
}
