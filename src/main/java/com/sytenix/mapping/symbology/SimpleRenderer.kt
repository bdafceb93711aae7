package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that draws every feature or graphic with the same symbol.
 */
public class SimpleRenderer internal constructor(
    internal val coreSimpleRenderer: CoreSimpleRenderer,
    addToCache: Boolean
) : Renderer(coreSimpleRenderer) {

    init {
        if (addToCache) Factory.cache(coreSimpleRenderer, this)
    }

    /**
     * Creates a simple renderer that draws with [symbol].
     *
     * @param symbol the symbol used for every feature or graphic
     */
    public constructor(symbol: Symbol) : this(CoreSimpleRenderer(symbol.coreSymbol), true)

    override fun clone(): SimpleRenderer =
        Factory.convertToPublic(coreSimpleRenderer.clone())!!

    internal companion object Factory : WrapperCachingFactory<CoreSimpleRenderer, SimpleRenderer>(::SimpleRenderer)
}
