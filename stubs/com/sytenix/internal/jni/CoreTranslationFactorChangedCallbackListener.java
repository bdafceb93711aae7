package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback told of a translation factor change (the core library is not available). */
public interface CoreTranslationFactorChangedCallbackListener {
    void translationFactorChanged();
}
