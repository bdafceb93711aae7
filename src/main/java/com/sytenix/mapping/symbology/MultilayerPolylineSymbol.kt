package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A multilayer symbol for polylines.
 */
public class MultilayerPolylineSymbol internal constructor(internal val coreMultilayerPolylineSymbol: CoreMultilayerPolylineSymbol) : Symbol(coreMultilayerPolylineSymbol) {

    override fun clone(): MultilayerPolylineSymbol = Factory.convertToPublic(coreMultilayerPolylineSymbol.clone() as CoreMultilayerPolylineSymbol)!!

    /** @suppress */
    public object Factory : WrappingFactory<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>(::MultilayerPolylineSymbol)
}
