package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core multilayer polyline symbol (the core library is not available): the values it was given, kept. */
public class CoreMultilayerPolylineSymbol extends CoreSymbol {
    public CoreMultilayerPolylineSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.MULTILAYERPOLYLINESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreMultilayerPolylineSymbol();
    }
}
