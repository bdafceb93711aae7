package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asking for an OAuth user sign-in (the core library is not available). */
public interface CoreOAuthUserLoginCallbackListener {
    void oAuthUserLogin(CoreOAuthUserLoginPrompt prompt);
}
