package com.sytenix

import com.sytenix.internal.jni.CoreResourceable

/**
 * The default [Resourceable] over a core resourceable object.
 */
internal class ResourceableImpl(internal val coreResourceable: CoreResourceable) : Resourceable
