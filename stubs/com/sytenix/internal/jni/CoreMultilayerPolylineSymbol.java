package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core multilayer polyline symbol (the core library is not available): the values it was given (its symbol layers), kept. */
public class CoreMultilayerPolylineSymbol extends CoreSymbol {
    private CoreVector mSymbolLayers = new CoreVector(CoreElementType.CLIENTREFERENCE);

    public CoreMultilayerPolylineSymbol() {
    }

    public CoreMultilayerPolylineSymbol(CoreVector symbolLayers) {
        this.mSymbolLayers = symbolLayers;
    }

    public CoreVector getSymbolLayers() {
        return mSymbolLayers;
    }

    @Override
    public CoreSymbolType getObjectType() {
        return CoreSymbolType.MULTILAYERPOLYLINESYMBOL;
    }

    @Override
    public CoreSymbol clone() {
        return new CoreMultilayerPolylineSymbol(mSymbolLayers);
    }
}
