package com.sytenix

import com.sytenix.internal.jni.CorePlatformHelpersProvider

/**
 * The hook through which the runtime core reaches the platform's helpers.
 */
internal object PlatformHelpersProvider {
    val corePlatformHelpersProvider: CorePlatformHelpersProvider = CorePlatformHelpersProvider()
}
