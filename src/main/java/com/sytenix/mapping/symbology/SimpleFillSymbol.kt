package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol that fills an area with a colour or pattern.
 */
public class SimpleFillSymbol internal constructor(internal val coreSimpleFillSymbol: CoreSimpleFillSymbol) : Symbol(coreSimpleFillSymbol) {

    override fun clone(): SimpleFillSymbol = Factory.convertToPublic(coreSimpleFillSymbol.clone() as CoreSimpleFillSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreSimpleFillSymbol, SimpleFillSymbol>(::SimpleFillSymbol)
}
