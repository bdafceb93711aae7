package com.sytenix.internal.wrapping

/**
 * Wraps each core object in a new public object built by [constructor]; a null core gives null.
 */
public open class WrappingFactory<C, P>(private val constructor: (C) -> P) : ArcGISFactory<C, P>() {
    override fun convertToPublic(coreObject: C?): P? = coreObject?.let(constructor)
}
