/*
 * Wraps a core picture fill symbol as a public Symbol, with Factory turning core objects into
 * wrappers.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol that fills an area with a picture.
 */
public class PictureFillSymbol internal constructor(internal val corePictureFillSymbol: CorePictureFillSymbol) : Symbol(corePictureFillSymbol) {

    /**
     * Casts the core clone to its concrete core type so Factory can wrap it; !! throws on null.
     */
    override fun clone(): PictureFillSymbol = Factory.convertToPublic(corePictureFillSymbol.clone() as CorePictureFillSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CorePictureFillSymbol, PictureFillSymbol>(::PictureFillSymbol)
}
