package com.sytenix

import com.sytenix.internal.jni.CoreResourceProvider

/**
 * Gives the core the resources it reads; one provider serves every [Resourceable].
 */
internal object ResourceProvider {

    /** The core resource provider, made on first use. */
    internal val coreResourceProvider: CoreResourceProvider by lazy { CoreResourceProvider() }
}
