package com.sytenix.internal.wrapping

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keeps one public wrapper per core object: a wrapper registers itself through [cache], and
 * [convertToPublic] returns the registered wrapper while it lives, else builds a new one with
 * [constructor] (which registers when its second argument is true).
 */
public open class WrapperCachingFactory<C : Any, P : Any>(private val constructor: (C, Boolean) -> P) :
    ArcGISFactory<C, P>() {

    private val wrappers = WeakHashMap<C, WeakReference<P>>()

    public fun cache(coreObject: C, wrapper: P) {
        synchronized(wrappers) { wrappers[coreObject] = WeakReference(wrapper) }
    }

    override fun convertToPublic(coreObject: C?): P? {
        if (coreObject == null) return null
        synchronized(wrappers) {
            wrappers[coreObject]?.get()?.let { return it }
            return constructor(coreObject, true)
        }
    }
}
