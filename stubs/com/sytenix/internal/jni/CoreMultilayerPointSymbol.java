package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core multilayer point symbol (the core library is not available): the values it was given, kept. */
public class CoreMultilayerPointSymbol extends CoreSymbol {
    public CoreMultilayerPointSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.MULTILAYERPOINTSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreMultilayerPointSymbol();
    }
}
