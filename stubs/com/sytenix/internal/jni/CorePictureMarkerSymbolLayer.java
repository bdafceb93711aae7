package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core picture marker symbol layer (the core library is not available): its kind and the values it was given, kept (the tint starts white, which leaves the picture as it is); its picture is the image it was made with, none is fetched for a uri. */
public class CorePictureMarkerSymbolLayer extends CoreMarkerSymbolLayer {
    private final String mUri;
    private final CoreImage mImage;
    private CoreColor mTintColor = new CoreRGBColor((short) 255, (short) 255, (short) 255, (short) 255);

    public CorePictureMarkerSymbolLayer(String uri) {
        this.mUri = uri;
        this.mImage = null;
    }

    public CorePictureMarkerSymbolLayer(CoreImage image) {
        this.mUri = "";
        this.mImage = image;
    }

    public CoreImage getImage() {
        return mImage;
    }

    public String getUri() {
        return mUri;
    }

    public CoreColor getTintColor() {
        return mTintColor;
    }

    public void setTintColor(CoreColor value) {
        this.mTintColor = value;
    }

    @Override
    public CoreSymbolLayerType getObjectType() {
        return CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER;
    }
}
