package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core web tiled layer (the core library is not available): the values it was given, kept. */
public class CoreWebTiledLayer extends CoreServiceImageTiledLayer implements Cloneable {
    private String mTemplateURI;

    protected CoreWebTiledLayer() {
    }

    public CoreWebTiledLayer(String arg0) {
        this.mTemplateURI = arg0;
    }

    public String getTemplateURI() {
        return mTemplateURI;
    }

    public CoreWebTiledLayer clone() {
        return (CoreWebTiledLayer) super.clone();
    }

    public CoreLayerType getObjectType() {
        return CoreLayerType.WEBTILEDLAYER;
    }
}
