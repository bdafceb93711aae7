package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core multilayer polygon symbol (the core library is not available): the values it was given, kept. */
public class CoreMultilayerPolygonSymbol extends CoreSymbol {
    public CoreMultilayerPolygonSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.MULTILAYERPOLYGONSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreMultilayerPolygonSymbol();
    }
}
