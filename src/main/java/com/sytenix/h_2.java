/*
 * Receives the native resource-string callback and forwards all four arguments unchanged to
 * ResourceProvider.a, returning nothing itself.
 */
package com.sytenix;

import com.sytenix.internal.jni.CoreArray;
import com.sytenix.internal.jni.CoreElementReference;
import com.sytenix.internal.jni.CoreGetResourceStringCallbackListener;

public final class h_2 implements CoreGetResourceStringCallbackListener {

    @Override public final void getResourceString(String locale, String key, CoreArray array, CoreElementReference CoreElementReference) {
        ResourceProvider.a(locale, key, array, CoreElementReference);
    }
}
