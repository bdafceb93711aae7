package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter

/**
 * A filter that decides which of a layer's features are displayed; its kinds (such as
 * [ScaleRangeDisplayFilter]) keep their own wrapper caches.
 */
public sealed class DisplayFilter(internal val coreDisplayFilter: CoreDisplayFilter, addToCache: Boolean)
