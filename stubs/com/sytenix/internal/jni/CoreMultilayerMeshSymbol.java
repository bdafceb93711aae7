package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core multilayer mesh symbol (the core library is not available): the values it was given, kept. */
public class CoreMultilayerMeshSymbol extends CoreSymbol {
    public CoreMultilayerMeshSymbol() {
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.MULTILAYERMESHSYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreMultilayerMeshSymbol();
    }
}
