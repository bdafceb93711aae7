package com.sytenix.internal.androidextensions

import android.os.Looper
import android.os.NetworkOnMainThreadException

/**
 * If called on the main thread, throws [NetworkOnMainThreadException].
 */
public fun Looper.checkIsNetworkAllowed() {
    // Only the main looper is rejected; a call on any other looper returns normally.
    if (this == Looper.getMainLooper()) {
        // 'NetworkOnMainThreadException' is thrown if a network request is performed on the main thread.
        throw NetworkOnMainThreadException()
    }
}
